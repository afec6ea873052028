/*
 * Tests the screens of a car in use: the live fee screen, the remote door and horn commands, the
 * outlet map, and the return check that leads to settlement. Each test builds its order through
 * feeScreen, which logs in, places the device, clears discounts and adds a status "1" order on the
 * first backend car with its doors unlocked. The order and car stay in fields and are edited in
 * place, so the backend sees later changes such as new times or locked doors. Fees follow from the
 * order times: begun minutes inside the slot and minutes past its end are priced as separate rows.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.lorsalin.exercisecar.AppTest;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.ParkingListVO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static com.lorsalin.exercisecar.activity.BookCarTest.LAT;
import static com.lorsalin.exercisecar.activity.BookCarTest.LON;
import static com.lorsalin.exercisecar.activity.BookCarTest.dialogText;
import static com.lorsalin.exercisecar.activity.BookCarTest.locate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrivingTest extends AppTest {
    /**
     * Milliseconds in one minute, used to place order times relative to now.
     */
    private static final long MIN = 60000L;
    /**
     * Writes order times in the form the screens slice by position, for example characters 11 to
     * 16 for hour and minute.
     */
    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Shared by feeScreen and the tests, which edit these objects directly to change what the
     * backend reports.
     */
    private BackendServer.Order order;
    private BackendServer.Car car;

    /** The fee screen, opened as the reservation screen opens it, for an order on the first car started 40 minutes ago. */
    private UseCarFeeActivity feeScreen() {
        nextStarted(logIn(VERIFIED_MOBILE)); // Home, which the login opens: later waits look for new screens
        locate(LAT, LON);
        backend.discounts.clear(); // a fee without discount windows, whatever the time of day
        long now = System.currentTimeMillis();
        car = backend.cars.get(0);
        // Starts unlocked, so the return check fails until a test locks the doors.
        car.doorsLocked = false;
        order = new BackendServer.Order();
        order.orderCode = "EC-DRIVING";
        order.userId = "1";
        order.plateNumber = car.plateNumber;
        // Status "1" is the one Home routes to this fee screen, as HomeActivityTest checks.
        order.status = "1";
        order.planStartTime = fmt.format(new Date(now - 40 * MIN));
        order.planEndTime = fmt.format(new Date(now + 20 * MIN));
        order.actualStartTime = fmt.format(new Date(now - 39 * MIN - 30000)); // 40 minutes begun
        backend.orders.add(order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarFeeActivity.class)
                .putExtra("orderCode", order.orderCode).putExtra("ip", car.ip)
                .putExtra("longitude", String.valueOf(LON)).putExtra("latitude", String.valueOf(LAT));
        UseCarFeeActivity fee = start(intent, UseCarFeeActivity.class);
        // Waits until the fee is no longer zero, meaning the first fee reply is on screen.
        waitFor(() -> !"0 X币".equals(text(fee, R.id.fee_txt)));
        return fee;
    }

    /**
     * Returns the label and value of the row at index joined by one space, the form the assertions
     * compare.
     */
    private static String row(UseCarFeeActivity fee, int index) {
        LinearLayout rows = fee.findViewById(R.id.fee_lyout);
        return text(rows.getChildAt(index), R.id.txt1) + " " + text(rows.getChildAt(index), R.id.txt2);
    }

    @Test
    public void feeScreenShowsTheRunningOrderAndAsksAgain() {
        UseCarFeeActivity fee = feeScreen();
        // The slot shows start and end as hour and minute; substring(11, 16) of a "yyyy-MM-dd
        // HH:mm:ss" time such as "2026-12-01 09:00:00" gives "09:00".
        assertEquals(order.planStartTime.substring(11, 16) + "-" + order.planEndTime.substring(11, 16), text(fee, R.id.shiduan_txt));
        // 39.5 elapsed minutes count as 40 begun minutes, all inside the slot at 1 each: 40
        // regular, 0 overtime, two rows.
        assertEquals("40 X币", text(fee, R.id.fee_txt));
        assertEquals("超出0分钟", text(fee, R.id.chaochu_txt));
        assertEquals(2, ((LinearLayout) fee.findViewById(R.id.fee_lyout)).getChildCount());
        assertEquals("正价时长40分钟 40 X币", row(fee, 0));
        assertEquals("超时时长0分钟 0 X币", row(fee, 1));
        assertEquals("辽BD1001", text(fee, R.id.car_no_txt));
        assertEquals("比亚迪秦EV 5座", text(fee, R.id.car_name_txt));
        assertEquals("260公里", text(fee, R.id.electric_quantity_txt));

        // an hour later: the slot ended ten minutes ago; the screen asks again every three minutes
        long now = System.currentTimeMillis();
        // Now 99.5 minutes have elapsed, which is 100 begun minutes, and the slot ended 10 minutes
        // ago, so 90 minutes are regular and 10 are overtime.
        order.actualStartTime = fmt.format(new Date(now - 99 * MIN - 30000));
        order.planEndTime = fmt.format(new Date(now - 10 * MIN));
        // Advancing the looper three minutes lets the next scheduled query run and read the edited
        // order.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        // 90 regular minutes at 1 each plus 10 overtime minutes costing 15 in all gives 105.
        waitFor(() -> "105 X币".equals(text(fee, R.id.fee_txt)));
        assertEquals("超出10分钟", text(fee, R.id.chaochu_txt));
        assertEquals("正价时长90分钟 90 X币", row(fee, 0));
        assertEquals("超时时长10分钟 15 X币", row(fee, 1));

        // The right-hand title button opens the fee rules in the web screen.
        click(fee, R.id.right_text);
        Intent rules = nextStarted(fee);
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("计费规则", rules.getStringExtra("title"));
    }

    @Test
    public void doorsAndHornCommandTheCar() {
        UseCarFeeActivity fee = feeScreen();
        // Each command shows a result dialog that is dismissed before the next; the car records
        // the commands in the order sent, and the close command locks the doors.
        click(fee, R.id.kaimen_relyout);
        waitFor(() -> "开门成功".equals(dialogText()));
        clickInDialog(R.id.dialog_ok_txt);
        click(fee, R.id.suomen_relyout);
        waitFor(() -> "关门成功".equals(dialogText()));
        clickInDialog(R.id.dialog_ok_txt);
        click(fee, R.id.mingdi_relyout);
        waitFor(() -> "鸣笛成功".equals(dialogText()));
        assertEquals(Arrays.asList("OPENDOOR", "CLOSEDOOR", "WHISTLE"), car.commands);
        assertTrue(car.doorsLocked);
    }

    @Test
    public void outletsShowAMarkerPerLotWithItsFreeSpaces() {
        UseCarFeeActivity fee = feeScreen();
        click(fee, R.id.wangdian_lyout);
        // The outlets button starts the parking screen, which is then run with that same intent.
        ParkingActivity parking = start(nextStarted(fee), ParkingActivity.class);
        MapView map = parking.findViewById(R.id.map);
        waitFor(() -> map.getMap().getMapScreenMarkers().size() == 4);
        List<Marker> markers = map.getMap().getMapScreenMarkers();
        // Reads the private map from marker id to lot, so each marker's free spaces can be
        // checked.
        Map<String, ParkingListVO> lots = ReflectionHelpers.getField(parking, "mParkingListVOMarkers");
        assertEquals(38.8828, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals("10", lots.get(markers.get(0).getId()).getAvailableParkingSpace()); // 12 spaces, 2 cars
        assertEquals("7", lots.get(markers.get(1).getId()).getAvailableParkingSpace());

        // Tapping a marker opens a navigation choice; picking the map-app entry when that app is
        // not installed only shows a toast.
        map.getMap().clickMarker(markers.get(1));
        clickInDialog(R.id.gaodelyout);
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Presses the return button on the fee screen, runs the check screen it starts and waits until
     * its result is no longer the in-progress text.
     */
    private UseCarCheckActivity checkScreen(UseCarFeeActivity fee) {
        click(fee, R.id.login_btn);
        UseCarCheckActivity check = start(nextStarted(fee), UseCarCheckActivity.class);
        waitFor(() -> !"检测中".equals(text(check, R.id.car_check_result)));
        return check;
    }

    /**
     * Returns the drawable resource the icon was created from, so success and fail icons can be
     * told apart.
     */
    private static int icon(UseCarCheckActivity check, int id) {
        return shadowOf(((ImageView) check.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void returnCheckPassesWithLockedDoorsAndGoesOnToSettlement() {
        UseCarFeeActivity fee = feeScreen();
        // Locks the doors through the fee screen first, since the check needs them locked.
        click(fee, R.id.suomen_relyout);
        waitFor(() -> car.doorsLocked);
        UseCarCheckActivity check = checkScreen(fee);
        assertEquals("检测成功", text(check, R.id.car_check_result));
        assertEquals("辽BD1001", text(check, R.id.car_no_txt));
        assertEquals(R.drawable.success, icon(check, R.id.car_stop_img));
        assertEquals(R.drawable.success, icon(check, R.id.car_xihuo_img));
        assertEquals(R.drawable.success, icon(check, R.id.car_close_img));
        // The charging icon shows fail while the overall check still succeeds, so that item does
        // not block the return.
        assertEquals(R.drawable.fail, icon(check, R.id.car_chogndian_img));
        // A passed check moves the order to status "3", which Home routes to settlement.
        assertEquals("3", order.status);
        // Continuing passes the order code and the car's ip on to settlement.
        click(check, R.id.login_btn);
        Intent settlement = nextStarted(check);
        assertEquals(SettlementActivity.class.getName(), settlement.getComponent().getClassName());
        assertEquals(order.orderCode, settlement.getStringExtra("orderCode"));
        assertEquals(car.ip, settlement.getStringExtra("ip"));
    }

    @Test
    public void returnCheckFailsWithOpenDoorsAndChecksAgain() {
        UseCarFeeActivity fee = feeScreen();
        UseCarCheckActivity check = checkScreen(fee);
        // With the doors open the check fails, relabels the button for a retry and leaves the
        // order at status "1".
        assertEquals("检测失败", text(check, R.id.car_check_result));
        assertEquals("重新检测", text(check, R.id.login_btn));
        assertEquals(R.drawable.fail, icon(check, R.id.car_close_img));
        assertEquals("1", order.status);
        // Retrying with nothing changed fails again and says so in a toast.
        click(check, R.id.login_btn);
        waitForToast("检测失败，请重新检测");

        // The fee screen is still alive behind the check screen, so its lock button can remove the
        // cause.
        click(fee, R.id.suomen_relyout);
        waitFor(() -> car.doorsLocked);
        click(check, R.id.login_btn);
        // The retry answers asynchronously, so the test waits until the next screen is queued
        // before taking it.
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        assertEquals(SettlementActivity.class.getName(), nextStarted(check).getComponent().getClassName());
        assertEquals(R.drawable.success, icon(check, R.id.car_close_img));
        assertEquals("3", order.status);
    }
}
