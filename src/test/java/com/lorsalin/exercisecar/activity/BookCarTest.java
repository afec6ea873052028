/*
 * Exercises booking a car, from the nearby-cars screen through the time screen to the reservation
 * screen, against the backend stub and a faked GPS position. orderCar opens OrderCarActivity as
 * Home would, from a live NEARESTCARINFO answer for lot 1. timeScreen, tap and confirm drive
 * SelectCarTimeActivity and hand its result back, and reserveTomorrow chains them into a booking
 * whose intent opens UseCarActivity. Slots are half hours counted from midnight, so slot n starts
 * at n × 30 minutes: slot 23 is 690 minutes, which is 11:30. Tests add orders and discounts to
 * backend before the time screen loads them.
 */
package com.lorsalin.exercisecar.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsalin.exercisecar.AppTest;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.NearestCarInfoResponse;
import com.lorsalin.exercisecar.model.ReservationOrderVO;
import com.lorsalin.exercisecar.model.SelectTimeVO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class BookCarTest extends AppTest {
    /** Lot 1, some 20 m from its cars; LOT2 is 6.8 km away. */
    static final double LAT = 38.8828, LON = 121.5838, LOT2_LAT = 38.9213, LOT2_LON = 121.6445;

    /** Puts the device at the place, as the platform's last known location. */
    static void locate(double lat, double lon) {
        Context app = RuntimeEnvironment.getApplication();
        // Fine location is granted first, so the app is allowed to read the position set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The position is set only as the GPS provider's last known location; no location updates
        // are delivered.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** OrderCarActivity with the Intent Home builds from NEARESTCARINFO at lot 1. */
    OrderCarActivity orderCar(String mobile) throws Throwable {
        logIn(mobile);
        locate(LAT, LON);
        // Asks the backend synchronously for the cars near lot 1. The request carries the token
        // and user-id headers and a JSON body of string coordinates, so the test gets a real
        // response.
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/NEARESTCARINFO");
        params.addHeader("USERTOKEN", savedUser().getToken());
        params.addHeader("USERID", savedUser().getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent("{\"longitude\":\"" + LON + "\",\"latitude\":\"" + LAT + "\",\"userId\":\"" + savedUser().getUserId() + "\"}");
        // The response's data list goes in as "data", with the coordinates as strings under
        // "latitude" and "longitude".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCarActivity.class)
                .putExtra("data", (Serializable) x.http().postSync(params, NearestCarInfoResponse.class).data)
                .putExtra("latitude", String.valueOf(LAT)).putExtra("longitude", String.valueOf(LON));
        return start(intent, OrderCarActivity.class);
    }

    /** The car's page (the last added, should a refresh leave an old one behind). */
    static View page(Activity activity, String plate) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Walks from the last child backwards, so the most recently added page for the plate wins;
        // it throws when no page shows the plate.
        for (int i = pager.getChildCount() - 1; i >= 0; i--) {
            if (plate.equals(text(pager.getChildAt(i), R.id.car_no_txt))) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page for " + plate);
    }

    static Calendar tomorrowCalendar() {
        // Now plus one day, keeping the current time of day; tomorrow() formats only its date.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    static String tomorrow() {
        return new SimpleDateFormat("yyyy-MM-dd").format(tomorrowCalendar().getTime());
    }

    /** Two seconds of frames, as the screen would draw them, so that the view's scroll animation runs to its end. */
    static void runFrames(View view) {
        // 100 steps of 20 ms make up the two seconds; computeScroll after each step advances the
        // view's scroller as a drawn frame would.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            view.computeScroll();
        }
    }

    /** Opens the time screen from the car's page, waits for ORDERTIMEBYCAR and shows tomorrow if asked. */
    static SelectCarTimeActivity timeScreen(OrderCarActivity orderCar, boolean tomorrow) {
        // Always opens the time screen from the first car's page.
        page(orderCar, "辽BD1001").findViewById(R.id.car_time_txt).performClick();
        SelectCarTimeActivity select = start(nextStarted(orderCar), SelectCarTimeActivity.class);
        waitFor(() -> ((RecyclerView) select.findViewById(R.id.recyclerView)).getAdapter() != null);
        Calendar c = tomorrowCalendar();
        // Without tomorrow, the screen stays on the date it opens with, which the tests that tap
        // slots for today rely on.
        if (tomorrow) {
            ((DatePicker) select.findViewById(R.id.calendar_view))
                    .updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        return select;
    }

    static void tap(SelectCarTimeActivity select, int... slots) {
        // Each tap is an item click at that position, with no view and the position as the id, so
        // one call can set both a start and an end.
        for (int slot : slots) {
            ((GridView) select.findViewById(R.id.date_gridview)).performItemClick(null, slot, slot);
        }
    }

    static SelectTimeVO slot(SelectCarTimeActivity select, int index) {
        return (SelectTimeVO) ((GridView) select.findViewById(R.id.date_gridview)).getAdapter().getItem(index);
    }

    /** Confirms the time screen and hands its result to OrderCarActivity. */
    static void confirm(SelectCarTimeActivity select, OrderCarActivity orderCar) {
        click(select, R.id.right_text);
        assertTrue(select.isFinishing());
        // receiveResult needs the very intent that OrderCarActivity started; peek reads it without
        // removing it from the queue.
        shadowOf(orderCar).receiveResult(shadowOf(orderCar).peekNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** Picks tomorrow 11:30-13:30 for the first car, reserves it and gives the Intent of the reservation screen. */
    static Intent reserveTomorrow(OrderCarActivity orderCar) {
        SelectCarTimeActivity select = timeScreen(orderCar, true);
        // Slots 23 and 27 give 11:30 to 13:30, two hours, inside the three-hour limit.
        tap(select, 23, 27);
        confirm(select, orderCar);
        click(orderCar, R.id.login_btn);
        // The order request is asynchronous; OrderCarActivity finishes once it succeeds, and only
        // then has it started the reservation screen.
        waitFor(orderCar::isFinishing);
        return nextStarted(orderCar);
    }

    /** The text of the latest of the app's own dialogs (null while the loading dialog is the latest). */
    static String dialogText() {
        // The loading dialog lacks dialog_content_txt, which is why the lookup can come back null.
        TextView content = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.dialog_content_txt);
        return content == null ? null : content.getText().toString();
    }

    BackendServer.Order lastOrder() {
        // Assumes backend.orders is not empty; the newest order is the last one.
        return backend.orders.get(backend.orders.size() - 1);
    }

    @Test
    public void carPagesShowEachCarWithRulesAndNavigation() throws Throwable {
        OrderCarActivity orderCar = orderCar(VERIFIED_MOBILE);
        View first = page(orderCar, "辽BD1001");
        assertEquals("比亚迪秦EV 5座", text(first, R.id.car_name_txt));
        assertEquals("260公里", text(first, R.id.electric_quantity_txt));
        assertEquals("1X币/1分钟", text(first, R.id.car_price_txt));
        assertEquals("0.02km", text(first, R.id.car_distance_txt));
        assertEquals("未选时间", text(first, R.id.car_time_txt));
        // For the first car's charge, the eighth battery cell is filled blue and the ninth is left
        // grey.
        assertEquals(0xFF1976D2, ((ColorDrawable) first.findViewById(R.id.battery8).getBackground()).getColor());
        assertEquals(0xFFD0D0D0, ((ColorDrawable) first.findViewById(R.id.battery9).getBackground()).getColor());
        // The expected visibility of the discount mark follows the first car's discount field:
        // visible unless the field is "0".
        boolean discount = !"0".equals(orderCar.carInfoVOS.get(0).getDiscount());
        assertEquals(discount ? View.VISIBLE : View.INVISIBLE, first.findViewById(R.id.zhe_txt).getVisibility());

        ((ViewPager) orderCar.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 2 holds the third car.
        assertEquals("荣威Ei5 5座", text(page(orderCar, "辽BD3001"), R.id.car_name_txt));

        first.findViewById(R.id.car_price_txt).performClick();
        Intent rules = nextStarted(orderCar);
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("计费规则", rules.getStringExtra("title"));
        first.findViewById(R.id.car_distance_txt).performClick();
        // Tapping the distance opens the navigation chooser; each map option then answers with a
        // toast instead of starting an app.
        clickInDialog(R.id.baidulyout);
        assertEquals("您尚未安装百度地图", getTextOfLatestToast());
        clickInDialog(R.id.gaodelyout);
        assertEquals("您尚未安装高德地图", getTextOfLatestToast());
        clickInDialog(R.id.tengxunlyout);
        assertEquals("您尚未安装腾讯地图", getTextOfLatestToast());
    }

    /** Another user's reservation of the car tomorrow 10:00-11:00 (slots 20 to 22). */
    void bookedTomorrow() {
        // userId "2" makes this another user's order; status "0" is the value a fresh reservation
        // gets in reservingKeepsTheOrderAndOpensTheReservation.
        BackendServer.Order other = new BackendServer.Order();
        other.orderCode = "EC-OTHER";
        other.userId = "2";
        other.plateNumber = "辽BD1001";
        other.status = "0";
        // 10:00 to 11:00 covers slots 20 (600 minutes) to 22 (660 minutes).
        other.planStartTime = tomorrow() + " 10:00:00";
        other.planEndTime = tomorrow() + " 11:00:00";
        backend.orders.add(other);
    }

    @Test
    public void timeScreenShowsBookedAndDiscountSlotsAndHandsBackTheChosenTime() throws Throwable {
        OrderCarActivity orderCar = orderCar(VERIFIED_MOBILE);
        bookedTomorrow();
        SelectCarTimeActivity select = timeScreen(orderCar, true);
        // The slots just outside the booking, 19 (09:30) and 23 (11:30), stay free, while 20 to 22
        // are blocked.
        assertTrue(slot(select, 19).isCanSelect() && slot(select, 23).isCanSelect());
        assertFalse(slot(select, 20).isCanSelect() || slot(select, 21).isCanSelect() || slot(select, 22).isCanSelect());
        GridView grid = select.findViewById(R.id.date_gridview);
        // Slot 12 (06:00) and slot 24 (12:00) are drawn with different text colours. The views
        // come straight from the adapter, so no layout pass is needed.
        assertEquals(0xFF1FB5AD, ((TextView) grid.getAdapter().getView(12, null, grid).findViewById(R.id.txt)).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((TextView) grid.getAdapter().getView(24, null, grid).findViewById(R.id.txt)).getCurrentTextColor());

        tap(select, 23, 27);
        assertEquals("11:30", text(select, R.id.start_time_txt));
        assertEquals("13:30", text(select, R.id.end_time_txt));
        // Once both ends are tapped, the start slot is given a start title and the slot between
        // them, 25, gets type 2.
        assertEquals("开始", slot(select, 23).getTitle());
        assertEquals(2, slot(select, 25).getType());
        confirm(select, orderCar);
        // The chosen range and its date show on the car's page once the result has been handed
        // back.
        assertEquals("11:30-13:30", text(page(orderCar, "辽BD1001"), R.id.car_time_txt));
        assertEquals(tomorrow(), text(page(orderCar, "辽BD1001"), R.id.car_date_txt));
    }

    /** Native graphics for real text sizes, on Robolectric's default screen (320x470dp). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void timeScreenShowsSlotsUnderTheDatePickerAndTakesTheDayTappedOnIt() throws Throwable {
        OrderCarActivity orderCar = orderCar(VERIFIED_MOBILE);
        bookedTomorrow();
        SelectCarTimeActivity select = timeScreen(orderCar, false);
        GridView grid = select.findViewById(R.id.date_gridview);
        // With native graphics the grid lays out real rows, and at least four children must exist
        // before the first row is measured.
        waitFor(() -> grid.getChildCount() >= 4);
        // The fourth slot's bottom lies within the grid, so on this screen size the first row is
        // visible below the date picker.
        assertTrue(grid.getChildAt(3).getBottom() <= grid.getHeight());
        // Today slot 20 is free, because the booking is for tomorrow.
        assertTrue(slot(select, 20).isCanSelect());

        // a tap below the day wheel's middle moves it on by a day
        NumberPicker day = select.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
        long now = SystemClock.uptimeMillis();
        // The touch lands at five sixths of the wheel's height, below its middle, and is released
        // 50 ms later, so the wheel treats it as a tap.
        float x = day.getWidth() / 2f, y = day.getHeight() * 5 / 6f;
        day.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        day.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        runFrames(day);
        // Slot 20 becoming blocked shows that the screen loaded tomorrow's bookings for the day
        // picked on the wheel.
        waitFor(() -> !slot(select, 20).isCanSelect());
    }

    @Test
    public void timeScreenRefusesPastLongAndCrossingSlotsAndAnIncompleteChoice() throws Throwable {
        OrderCarActivity orderCar = orderCar(VERIFIED_MOBILE);
        bookedTomorrow();
        SelectCarTimeActivity select = timeScreen(orderCar, false);
        // Slot 0 (00:00 today) is already past.
        tap(select, 0);
        assertEquals("无法选择过去时间", getTextOfLatestToast());
        click(select, R.id.right_text);
        assertEquals("请选择开始时间", getTextOfLatestToast());

        select = timeScreen(orderCar, true);
        // A start alone is not enough to confirm.
        tap(select, 18);
        click(select, R.id.right_text);
        assertEquals("请选择结束时间", getTextOfLatestToast());
        // From a start at slot 18 (09:00), a range ending at 24 would cross the booked slots 20 to
        // 22, so the end is refused.
        tap(select, 24);
        assertEquals("您无法选择这个时间", getTextOfLatestToast());
        // After these taps the start is slot 23 (11:30). Slot 31 is 15:30, four hours later and
        // over the three-hour limit, so the end stays empty and the screen stays open.
        tap(select, 19, 23, 31);
        assertEquals("为了你的练习安全，单次练车时间不能超过三个小时。", getTextOfLatestToast());
        assertEquals("11:30", text(select, R.id.start_time_txt));
        assertEquals("", text(select, R.id.end_time_txt));
        assertFalse(select.isFinishing());
    }

    @Test
    public void reservingKeepsTheOrderAndOpensTheReservation() throws Throwable {
        OrderCarActivity orderCar = orderCar(VERIFIED_MOBILE);
        // Reserving before any time is chosen only shows a toast.
        click(orderCar, R.id.login_btn);
        assertEquals("请选择用车时间", getTextOfLatestToast());
        Intent intent = reserveTomorrow(orderCar);
        assertEquals(UseCarActivity.class.getName(), intent.getComponent().getClassName());
        // The backend keeps the new order with status "0" and the chosen times on tomorrow's date.
        assertEquals("0", lastOrder().status);
        assertEquals(tomorrow() + " 11:30:00", lastOrder().planStartTime);
        assertEquals(tomorrow() + " 13:30:00", lastOrder().planEndTime);
        View page = page(start(intent, UseCarActivity.class), "辽BD1001");
        // The reservation screen shows the first car's lot address.
        assertEquals("星海广场练车点", text(page, R.id.car_address_txt));
    }

    @Test
    public void tooLowBalanceOffersToBuyACard() throws Throwable {
        // This mobile's account lacks the balance that the two-hour booking needs, so reserving
        // opens a dialog instead of finishing.
        OrderCarActivity orderCar = orderCar("13900000002");
        SelectCarTimeActivity select = timeScreen(orderCar, true);
        tap(select, 23, 27);
        confirm(select, orderCar);
        click(orderCar, R.id.login_btn);
        // Waits until the latest dialog is the balance warning rather than the loading dialog.
        waitFor(() -> "您的余额不足，请购卡后使用！".equals(dialogText()));
        clickInDialog(R.id.dialog_ok_txt);
        assertEquals(MyAccountActivity.class.getName(), nextStarted(orderCar).getComponent().getClassName());
        // The backend still holds a single order, so the refused reservation added none.
        assertEquals(1, backend.orders.size());
    }

    @Test
    public void reservationShowsItsTimeHornsStartsTooEarlyAndCancels() throws Throwable {
        Intent intent = reserveTomorrow(orderCar(VERIFIED_MOBILE));
        UseCarActivity useCar = start(intent, UseCarActivity.class);
        View page = page(useCar, "辽BD1001");
        assertEquals("预约时间", text(page, R.id.time_title_txt));
        assertEquals(tomorrow() + " 11:30:00", text(page, R.id.car_time_txt));
        // The find-car button sends one WHISTLE command to the first car.
        page.findViewById(R.id.car_find_txt).performClick();
        waitFor(() -> "鸣笛成功".equals(dialogText()));
        assertEquals(Collections.singletonList("WHISTLE"), backend.cars.get(0).commands);

        click(useCar, R.id.login_btn);
        // Starting first asks the user to confirm a minimum charge. The start is then refused,
        // because the booking begins tomorrow, more than 30 minutes away.
        assertEquals("最低消费30个币（30分钟），是否开始用车？", dialogText());
        clickInDialog(R.id.dialog_ok_txt);
        waitForToast("只能提前30分钟开启订单！");
        click(useCar, R.id.right_text);
        assertEquals("确认取消订单？", dialogText());
        clickInDialog(R.id.dialog_ok_txt);
        waitForToast("取消订单成功");
        assertTrue(useCar.isFinishing());
        // Cancelling sets the order's status to "2".
        assertEquals("2", lastOrder().status);

        UseCarActivity stale = start(intent, UseCarActivity.class); // a screen still showing the cancelled order
        // Starting from the stale screen is refused with a cancelled-order toast.
        click(stale, R.id.login_btn);
        clickInDialog(R.id.dialog_ok_txt);
        waitForToast("订单已经取消！");
        click(stale, R.id.menu_txt1);
        assertEquals(UserCenterActivity.class.getName(), nextStarted(stale).getComponent().getClassName());
        // The left button finishes the screen and starts Home again.
        click(stale, R.id.left_btn);
        assertTrue(stale.isFinishing());
        // Home (singleTask) gets the Intent again and opens its drawer, which slides as frames are drawn
        Intent back = nextStarted(stale); // taken before Home runs and starts screens of its own
        // newIntent hands that intent to a Home built here, as a running singleTask activity would
        // receive it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().newIntent(back).get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        runFrames(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void cancelTakesTheReservationOnThePageShown() throws Throwable {
        Intent intent = reserveTomorrow(orderCar(VERIFIED_MOBILE));
        // A second backend order, R2, for the same user and car; it gets a page of its own below.
        BackendServer.Order first = lastOrder(), second = new BackendServer.Order();
        second.orderCode = "R2";
        second.userId = first.userId;
        second.plateNumber = first.plateNumber;
        second.status = "0";
        backend.orders.add(second);
        // The intent's list is copied before a page for R2 is appended, so the test adds to a list
        // of its own.
        List<ReservationOrderVO> orders = new ArrayList<>((List<ReservationOrderVO>) intent.getSerializableExtra("data"));
        ReservationOrderVO page2 = new ReservationOrderVO();
        page2.setOrderCode(second.orderCode);
        page2.setPlanStartTime(tomorrow() + " 15:00:00");
        orders.add(page2);
        UseCarActivity useCar = start(intent.putExtra("data", (Serializable) orders), UseCarActivity.class);
        ((ViewPager) useCar.findViewById(R.id.view_pager)).setCurrentItem(1);
        // With the second page shown, cancelling must target R2 and leave the first order at "0".
        click(useCar, R.id.right_text);
        clickInDialog(R.id.dialog_ok_txt);
        waitForToast("取消订单成功");
        assertEquals("2", second.status);
        assertEquals("0", first.status);
    }

    @Test
    public void nearReservationCountsDownAndStartsOnlyNearTheCar() throws Throwable {
        OrderCarActivity orderCar = orderCar(VERIFIED_MOBILE);
        Calendar c = Calendar.getInstance(); // in ten minutes, handed back as the time screen does
        // The start is ten minutes from now. At 23:49 that would give 23:59 to 00:00, across
        // midnight, so eleven minutes are added instead and both times fall on the next day,
        // matching checkDate.
        c.add(Calendar.MINUTE, c.get(Calendar.HOUR_OF_DAY) == 23 && c.get(Calendar.MINUTE) == 49 ? 11 : 10);
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        // These extras mirror the result the time screen returns: the slot position, the start,
        // the check date and, set below, an end one minute after the start.
        Intent time = new Intent().putExtra("position", 0).putExtra("startime", hm.format(c.getTime()))
                .putExtra("checkDate", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        c.add(Calendar.MINUTE, 1);
        time.putExtra("endTime", hm.format(c.getTime()));
        page(orderCar, "辽BD1001").findViewById(R.id.car_time_txt).performClick();
        // The result goes back with code 1001 against the request that the time tap just started.
        shadowOf(orderCar).receiveResult(nextStarted(orderCar), 1001, time);
        click(orderCar, R.id.login_btn);
        waitFor(orderCar::isFinishing);

        // Lot 2 is 6.8 km away, beyond the 500 m that the start request allows.
        locate(LOT2_LAT, LOT2_LON);
        ActivityController<UseCarActivity> controller = Robolectric.buildActivity(UseCarActivity.class, nextStarted(orderCar)).setup();
        UseCarActivity useCar = controller.get();
        View page = page(useCar, "辽BD1001");
        assertEquals("据订单自动取消", text(page, R.id.time_title_txt));
        // The title switches to a countdown, and the remaining time matches 00:MM:SS with minutes
        // 00 to 11, since the start is 10 or 11 minutes away.
        assertTrue(text(page, R.id.car_time_txt), text(page, R.id.car_time_txt).matches("00:(0\\d|1[01]):\\d\\d"));
        click(useCar, R.id.login_btn);
        clickInDialog(R.id.dialog_ok_txt);
        waitForToast("距离超过500米，操作失败！");
        // The refused start leaves the order at "0".
        assertEquals("0", lastOrder().status);

        locate(LAT, LON);
        // Back at lot 1, the screen is paused and resumed before the retry, which then succeeds.
        controller.pause().resume();
        click(useCar, R.id.login_btn);
        clickInDialog(R.id.dialog_ok_txt);
        waitFor(useCar::isFinishing);
        Intent fee = nextStarted(useCar);
        assertEquals(UseCarFeeActivity.class.getName(), fee.getComponent().getClassName());
        assertEquals(lastOrder().orderCode, fee.getStringExtra("orderCode"));
        // Starting moves the order to "1" and opens the fee screen for the same order code.
        assertEquals("1", lastOrder().status);
    }

    @Test
    public void theChosenTimeKeepsItsDayAndReplacesTheCarPages() throws Throwable {
        OrderCarActivity orderCar = orderCar(VERIFIED_MOBILE);
        ViewPager pager = orderCar.findViewById(R.id.view_pager);
        int pages = pager.getChildCount();
        SelectCarTimeActivity select = timeScreen(orderCar, true);
        tap(select, 23, 27);
        Calendar today = Calendar.getInstance(); // the user looks at today again before confirming
        ((DatePicker) select.findViewById(R.id.calendar_view))
                .updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        confirm(select, orderCar);
        // Lets the pages rebuilt from the result settle before they are counted.
        ShadowLooper.idleMainLooper();
        // The date stays tomorrow even though the picker was moved back to today. The page count
        // is unchanged, so the pages were replaced rather than appended.
        assertEquals(tomorrow(), text(page(orderCar, "辽BD1001"), R.id.car_date_txt));
        assertEquals(pages, pager.getChildCount());
    }

    @Test
    public void timeScreenTakesABookingAndADiscountWithoutAnEnd() throws Throwable {
        OrderCarActivity orderCar = orderCar(VERIFIED_MOBILE);
        bookedTomorrow();
        // With no planned end, the booking blocks only its start slot, 20 (10:00), and slot 21
        // stays free.
        lastOrder().planEndTime = null;
        JsonObject discount = new JsonObject();
        discount.addProperty("startTime", "12:00:00");
        discount.addProperty("color", "ff0000");
        discount.addProperty("price", "9");
        // A discount from 12:00 with colour ff0000 turns the text of slot 24 (720 minutes, 12:00)
        // red, while slot 25 keeps white text.
        backend.discounts.add(discount);
        SelectCarTimeActivity select = timeScreen(orderCar, true);
        assertFalse(slot(select, 20).isCanSelect());
        assertTrue(slot(select, 21).isCanSelect());
        GridView grid = select.findViewById(R.id.date_gridview);
        assertEquals(0xFFFF0000, ((TextView) grid.getAdapter().getView(24, null, grid).findViewById(R.id.txt)).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((TextView) grid.getAdapter().getView(25, null, grid).findViewById(R.id.txt)).getCurrentTextColor());
    }
}
