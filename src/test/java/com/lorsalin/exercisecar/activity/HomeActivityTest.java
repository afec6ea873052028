/*
 * Tests the Home screen: lot markers on the map, the checks that stop unverified users or users
 * without a deposit, routing of open orders, nearest-car and per-lot car lists, events, the side
 * menu, blocked accounts and leaving on a double back press. Every test logs in, and most open
 * Home through open, which waits until the markers match the backend lots and the saved user's
 * flags match the backend user, so assertions start from a refreshed state. Home can start several
 * screens on launch, so started drops queued intents of other types until the wanted one is at the
 * front. The dialog helpers read the latest dialog's message and tap its buttons, idling the
 * looper so the click handlers finish.
 */
package com.lorsalin.exercisecar.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.lorsalin.exercisecar.AppTest;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.ActivityVO;
import com.lorsalin.exercisecar.model.CarInfoVO;
import com.lorsalin.exercisecar.model.ReservationOrderVO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTest {

    /** Opens Home for the logged-in user; waits until the lots are on the map and the user is refreshed. */
    private HomeActivity open() {
        // Backend record of the saved user, whose flags the wait compares with the saved copy.
        BackendServer.User u = user(savedUser().getMobile());
        HomeActivity home = start(HomeActivity.class);
        // All three must hold at once: a marker for every lot and both flags matching the backend.
        waitFor(() -> map(home).getMapScreenMarkers().size() == backend.lots.size()
                && u.identityCardFlag.equals(savedUser().getIdentityCardFlag())
                && u.depositFlag.equals(savedUser().getDepositFlag()));
        return home;
    }

    private static AMap map(Activity home) {
        return ((MapView) home.findViewById(R.id.map)).getMap();
    }

    /** Waits for the activity to start a screen of the given type (others, such as events, are passed over). */
    private static Intent started(Activity activity, Class<?> type) {
        // Each poll either drops an intent of another type and keeps waiting, or stops once a
        // matching one is at the front; an empty queue also keeps it waiting.
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        // The wait left the wanted intent at the front, so this takes exactly that one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_txt)).getText().toString();
    }

    private static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Runs the main looper so the click handler, and any screen start or request it makes, has
        // finished.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeShowsOneMarkerPerLotAndTheUser() {
        logIn(VERIFIED_MOBILE);
        // Changes the name in the backend after login; the wait below shows Home refreshing the
        // saved user from it.
        user(VERIFIED_MOBILE).userName = "张老师";
        HomeActivity home = open();
        waitFor(() -> "张老师".equals(savedUser().getUserName()));
        List<Marker> markers = map(home).getMapScreenMarkers();
        // Markers appear in backend lot order, and positions are compared to within 1e-9 degrees.
        for (int i = 0; i < markers.size(); i++) {
            assertEquals(backend.lots.get(i).latitude, markers.get(i).getPosition().latitude, 1e-9);
            assertEquals(backend.lots.get(i).longitude, markers.get(i).getPosition().longitude, 1e-9);
        }
        assertEquals("张伟", ((TextView) home.findViewById(R.id.nc_txt)).getText().toString());
    }

    @Test
    public void useCarAndScanAskForVerificationAndDeposit() {
        logIn(VERIFIED_MOBILE);
        BackendServer.User u = user(VERIFIED_MOBILE);
        // Flag "0" means not verified: the scan button shows a prompt, and confirming it opens the
        // verification screen.
        u.identityCardFlag = "0";
        HomeActivity home = open();
        click(home, R.id.right_text);
        assertEquals("您尚未进行认证，请完成认证后用车！", dialogText());
        tapDialog(R.id.dialog_ok_txt);
        started(home, AuthActivity.class);

        // With flag "1" the use button is refused with a different message.
        u.identityCardFlag = "1";
        HomeActivity pending = open();
        click(pending, R.id.login_btn);
        assertEquals("您的认证还未完成，暂不可使用该功能！", dialogText());

        // Verified but without a deposit: scanning still opens, but using a car asks for the
        // deposit and leads to the payment screen.
        u.identityCardFlag = "2";
        u.depositFlag = "0";
        HomeActivity noDeposit = open();
        click(noDeposit, R.id.right_text);
        started(noDeposit, ScanActivity.class);
        click(noDeposit, R.id.login_btn);
        assertEquals("您还未缴纳押金，请先缴纳押金！", dialogText());
        tapDialog(R.id.dialog_ok_txt);
        started(noDeposit, PayDepositActivity.class);

        // Flag "2", a requested refund: using a car offers to cancel it, and confirming sets the
        // flag back to "1" in the saved user and in the backend.
        u.depositFlag = "2";
        HomeActivity refunding = open();
        click(refunding, R.id.login_btn);
        assertEquals("您已经申请退款，是否取消退款", dialogText());
        tapDialog(R.id.dialog_ok_txt);
        waitFor(() -> "1".equals(savedUser().getDepositFlag()));
        assertEquals("1", u.depositFlag);
    }

    @Test
    public void anOpenOrderLeadsToItsScreen() {
        logIn(VERIFIED_MOBILE);
        BackendServer.Order order = new BackendServer.Order();
        order.orderCode = "EC202612010900";
        order.userId = "1";
        order.plateNumber = "辽BD2001";
        order.planStartTime = "2026-12-01 09:00:00";
        order.planEndTime = "2026-12-01 10:00:00";
        backend.orders.add(order);
        // Statuses and expected screens pair by index: "0" opens the reservation screen, "1" the
        // fee screen and "3" settlement.
        String[] statuses = {"0", "1", "3"};
        Class<?>[] screens = {UseCarActivity.class, UseCarFeeActivity.class, SettlementActivity.class};
        for (int i = 0; i < statuses.length; i++) {
            order.status = statuses[i];
            // A fresh Home for each status, so it reads the order as it is now.
            HomeActivity home = open();
            // Using a car while an order is open shows a dialog, and confirming it routes by
            // status.
            click(home, R.id.login_btn);
            tapDialog(R.id.dialog_ok_txt);
            Intent intent = started(home, screens[i]);
            if (i == 0) {
                // The reservation screen gets the order list itself, with the car's ip looked up
                // from the plate.
                ReservationOrderVO reserved = ((List<ReservationOrderVO>) intent.getSerializableExtra("data")).get(0);
                assertEquals(order.orderCode, reserved.getOrderCode());
                assertEquals("10.20.0.21", reserved.getIp());
            } else {
                assertEquals(order.orderCode, intent.getStringExtra("orderCode"));
            }
        }
    }

    @Test
    public void useCarListsTheCarsNearestTheDevice() {
        // Granting location and setting a last known GPS fix lets Home measure car distances from
        // this point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(38.9106);
        here.setLongitude(121.6117);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        logIn(VERIFIED_MOBILE);
        HomeActivity home = open();
        click(home, R.id.login_btn);
        Intent intent = started(home, OrderCarActivity.class);
        assertEquals("38.9106", intent.getStringExtra("latitude"));
        List<CarInfoVO> cars = (List<CarInfoVO>) intent.getSerializableExtra("data");
        assertEquals(4, cars.size());
        assertEquals("辽BD3001", cars.get(0).getPlateNumber());
        // The first car listed is the one at 0.01; the next one is more than 1 away.
        assertEquals("0.01", cars.get(0).getDistance());
        assertTrue(Double.parseDouble(cars.get(1).getDistance()) > 1);
    }

    @Test
    public void tappingALotListsItsCarsOrSaysItHasNone() {
        backend.cars.get(3).parkingId = "1"; // lot 3's only car moves to lot 1
        logIn(VERIFIED_MOBILE);
        HomeActivity home = open();
        List<Marker> markers = map(home).getMapScreenMarkers();
        // Marker 2 belongs to the third lot, now empty, so a toast appears instead of a list.
        map(home).clickMarker(markers.get(2));
        assertEquals("该停车场没有车辆可以使用", ShadowToast.getTextOfLatestToast());
        map(home).clickMarker(markers.get(0));
        // Marker 0's lot now holds three cars, and each one carries that lot's name.
        List<CarInfoVO> cars = (List<CarInfoVO>) started(home, OrderCarActivity.class).getSerializableExtra("data");
        assertEquals(3, cars.size());
        for (CarInfoVO car : cars) {
            assertEquals("星海广场练车点", car.getParkingName());
        }
    }

    @Test
    public void eventsShowAtStartAndOnTheEventsButton() {
        logIn(VERIFIED_MOBILE);
        HomeActivity home = open();
        // Home opens the events screen on launch; started returns that intent, and its second
        // event is checked.
        List<ActivityVO> events = (List<ActivityVO>) started(home, ActivityActivity.class).getSerializableExtra("data");
        assertEquals("购买200元练车卡送20X币", events.get(1).getTitle());
        // The events button opens the same screen again with both events.
        click(home, R.id.activity_img);
        assertEquals(2, ((List<?>) started(home, ActivityActivity.class).getSerializableExtra("data")).size());
    }

    @Test
    public void sideMenuOpensItsScreensCallsSharesAndLogsOut() {
        logIn(VERIFIED_MOBILE);
        HomeActivity home = open();
        // Each menu item starts its own screen, and started drops whatever else is queued first.
        click(home, R.id.menu_txt1);
        assertTrue(started(home, UserCenterActivity.class).hasExtra("latitude"));
        click(home, R.id.menu_txt2);
        started(home, WithdrawDepositActivity.class);
        click(home, R.id.menu_txt3);
        started(home, HelpActivity.class);
        click(home, R.id.menu_txt4);
        started(home, AboutActivity.class);
        click(home, R.id.activity_share);
        assertEquals("http://www.app.example/practiceTogether.html",
                started(home, WebViewActivity.class).getStringExtra("url"));

        // Without the call permission the first tap only requests it; once granted, a second tap
        // shows the number, and confirming dials it with ACTION_DIAL rather than calling.
        click(home, R.id.menu_txt5);
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(home, R.id.menu_txt5);
        assertEquals("4000000000", dialogText());
        tapDialog(R.id.dialog_ok_txt);
        Intent dial = nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // Sharing fails in this environment and reports it in a toast.
        click(home, R.id.menu_txt7);
        waitForToast("分享失败");

        click(home, R.id.menu_txt6);
        // Logging out asks for confirmation, then clears the saved user, opens login and finishes
        // Home.
        assertEquals("确定要退出账号", dialogText());
        tapDialog(R.id.dialog_ok_txt);
        assertNull(savedUser());
        started(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aBlockedAccountIsSentBackToLogin() {
        logIn(VERIFIED_MOBILE);
        user(VERIFIED_MOBILE).blocked = true;
        // Blocked after login, so Home learns it from the backend once started; only a message
        // dialog with content text ends the wait, so other dialogs are passed over.
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_txt) != null);
        assertEquals("您的账号已被冻结，请联系客服", dialogText());
        tapDialog(R.id.dialog_ok_txt);
        started(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        logIn(VERIFIED_MOBILE);
        HomeActivity home = open();
        // The first back press only warns.
        back(home);
        assertEquals("再按一次退出享练车", ShadowToast.getTextOfLatestToast());
        // 2.1 s is past the 2 s window, so the next press counts as a first press again and warns
        // anew.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Clears toasts, so the second warning is known to be new and not the first one left over.
        ShadowToast.reset();
        back(home);
        assertEquals("再按一次退出享练车", ShadowToast.getTextOfLatestToast());
        // A press within the window exits the process; a temporary security manager turns
        // System.exit into an exception the test can catch, and it is restored afterwards.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission check, including the one for restoring the old manager
            // in finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Carries the exit status in the message, so the test can check that it was 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(home);
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Home is also marked as finishing before the exit.
        assertTrue(home.isFinishing());
    }

    private static void back(Activity activity) {
        // Sends only a key-down event, which is enough to trigger the back handling checked above.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
