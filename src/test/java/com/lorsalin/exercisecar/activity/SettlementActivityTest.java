/*
 * Robolectric tests for the settlement screen. They check the fee breakdown and the map track,
 * paying fully from coins, the report shown after paying, the cash sheet when coins fall short,
 * and a server error. openSettlement logs in, adds a returned but unpaid order ORDER for that
 * user, opens the screen with its code and an ip extra, and waits until a fee is shown. order()
 * then reads the same order back from the backend, so the tests can check its status, paid coins
 * and picture link after the screen's requests.
 */
package com.lorsalin.exercisecar.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.PolylineOptions;
import com.lixs.charts.LineChartView;
import com.lorsalin.exercisecar.AppTest;
import com.lorsalin.exercisecar.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettlementActivityTest extends AppTest {

    private static final String ORDER = "EC202612010800";

    /** A returned, unpaid order: 08:30-09:40 on car 辽BD1001 (1 X币/min), booked until 09:30. */
    private SettlementActivity openSettlement(String mobile) {
        nextStarted(logIn(mobile));
        BackendServer.Order order = new BackendServer.Order();
        order.orderCode = ORDER;
        order.userId = user(mobile).userId;
        order.plateNumber = "辽BD1001";
        order.status = "3";
        order.planStartTime = "2026-12-01 08:30:00";
        order.planEndTime = "2026-12-01 09:30:00";
        order.actualStartTime = "2026-12-01 08:30:00";
        order.actualEndTime = "2026-12-01 09:40:00";
        order.createTime = "2026-11-30 20:00:00";
        backend.orders.add(order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementActivity.class);
        intent.putExtra("orderCode", ORDER).putExtra("ip", "10.20.0.11");
        SettlementActivity settlement = start(intent, SettlementActivity.class);
        // The fee label starts as "0 X币"; any other text means the settlement reply has been
        // applied.
        waitFor(() -> !text(settlement, R.id.fee_txt).equals("0 X币"));
        return settlement;
    }

    /**
     * Joins the two labels of one fee row with a space, for example "正价时长费30分钟" and "30 X币".
     */
    private static String row(LinearLayout rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.txt1)).getText() + " "
                + ((TextView) rows.getChildAt(i).findViewById(R.id.txt2)).getText();
    }

    /**
     * Looks ORDER up in the backend's list by code; the test fails if it is not there.
     */
    private BackendServer.Order order() {
        for (BackendServer.Order order : backend.orders) {
            if (ORDER.equals(order.orderCode)) {
                return order;
            }
        }
        throw new AssertionError("no order");
    }

    @Test
    public void showsFeesCoinsAndTrack() {
        SettlementActivity settlement = openSettlement(VERIFIED_MOBILE);
        // 30 min at 8折 (24), 30 min regular (30), 10 min over at 1.5 (15)
        assertEquals("69 X币", text(settlement, R.id.fee_txt));
        LinearLayout rows = settlement.findViewById(R.id.fee_lyout);
        assertEquals(3, rows.getChildCount());
        assertEquals("8折时长30分钟 24 X币", row(rows, 0));
        assertEquals("正价时长费30分钟 30 X币", row(rows, 1));
        assertEquals("超时时长费10分钟 15 X币", row(rows, 2));
        // The verified user's coins cover all 69 (the pay test leaves 486.6, so 555.6 before),
        // leaving ¥0 to pay in cash.
        assertEquals("69", text(settlement, R.id.xbi_txt));
        assertEquals("¥0", text(settlement, R.id.monery_txt));

        AMap map = ((MapView) settlement.findViewById(R.id.map)).getMap();
        List<PolylineOptions> lines = map.getPolylines();
        // The track from the settlement reply is five polylines, the first with two points; the
        // camera is centred on a fixed point at zoom 15.
        assertEquals(5, lines.size());
        assertEquals(2, lines.get(0).getPoints().size());
        assertEquals(38.8829, lines.get(0).getPoints().get(0).latitude, 1e-9);
        assertEquals(Color.parseColor("#584f60"), lines.get(0).getColor());
        assertEquals(38.8844, map.cameraTarget.latitude, 1e-9);
        assertEquals(121.5895, map.cameraTarget.longitude, 1e-9);
        assertEquals(15f, map.cameraZoom, 0);
    }

    @Test
    public void payFromCoinsSendsTheMapAndOpensTheReport() {
        SettlementActivity settlement = openSettlement(VERIFIED_MOBILE);
        click(settlement, R.id.login_btn);
        // Paying wholly from coins finishes the screen, and the report intent carries flag 1.
        waitFor(() -> settlement.isFinishing());
        Intent report = nextStarted(settlement);
        assertEquals(ShareResultActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("flag", 0));
        // The status moves from 3 to 6, and the 69 coins are recorded as paid.
        assertEquals("6", order().status);
        assertEquals(69, order().paidCoins, 1e-9);
        assertEquals(486.6, user(VERIFIED_MOBILE).balance, 1e-9);
        // The part of the order's picture link after its last slash must name a file the backend
        // received.
        assertTrue(backend.files.containsKey(order().pictureLink.substring(order().pictureLink.lastIndexOf('/') + 1)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reportShowsTheTripAndSharesOrGoesHome() {
        // the first finished order earns a title; enough coins to pay
        user("13900000002").balance = 100;
        SettlementActivity settlement = openSettlement("13900000002");
        click(settlement, R.id.login_btn);
        waitFor(() -> settlement.isFinishing());
        ShareResultActivity report = start(nextStarted(settlement), ShareResultActivity.class);

        // 70 minutes is 08:30 to 09:40. The average speed is 22.8 km over 70 minutes: 22.8 ÷ (70 /
        // 60) = 19.54 km/h.
        assertEquals("70", text(report, R.id.shichang_txt));
        assertEquals("22.8公里", text(report, R.id.licheng_txt));
        assertEquals("70分钟", text(report, R.id.youxiao_time_txt));
        assertEquals("100%", text(report, R.id.youxiao_time_zhanbi_txt));
        assertEquals("23.59公里/小时", text(report, R.id.zuigaosudu_txt));
        assertEquals("19.54公里/小时", text(report, R.id.pingjunsudu_txt));
        // All four empty-state labels must be visible on this report.
        for (int id : new int[]{R.id.chaosu_empty_txt, R.id.jiasu_empty_txt, R.id.jiansu_empty_txt, R.id.zhuanwan_empty_txt}) {
            assertEquals(View.VISIBLE, report.findViewById(id).getVisibility());
        }
        assertEquals("7", text(report, R.id.chengzhang_txt));
        assertEquals("90", text(report, R.id.pingfen_number_txt));
        // Five chart points; their highest value, 23.59, is the top speed shown above.
        assertEquals(Arrays.asList(14.92, 17.96, 18.87, 23.59, 22.38),
                ((LineChartView) report.findViewById(R.id.lineView)).getDatas());
        assertEquals("练车新人", text(report, R.id.chenghao_txt));
        assertEquals("恭喜李娜同学获得称号", text(report, R.id.chenghao_name_txt));

        // the score ring: 90 of 100 drawn in green from the top, clockwise
        View ring = report.findViewById(R.id.tasks_view2);
        // The ring is drawn into a bitmap; the NATIVE graphics mode on this test makes the pixels
        // real, so they can be read back.
        Bitmap drawn = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(drawn));
        // Just right of the top centre (x = centre + 2, y = 6) lies inside the 90% arc and is
        // green. Just left (centre − 20) lies in the undrawn last 10% and stays grey.
        assertEquals(Color.parseColor("#24c789"), drawn.getPixel(ring.getWidth() / 2 + 2, 6));
        assertEquals(Color.parseColor("#E5E5E5"), drawn.getPixel(ring.getWidth() / 2 - 20, 6));

        click(report, R.id.right_text);
        // Sharing from the report must end in the share-failed toast.
        waitForToast("分享失败");
        click(report, R.id.left_btn);
        assertTrue(report.isFinishing());
        // Leaving the report opened after payment (flag 1) finishes it and goes home.
        assertEquals(HomeActivity.class.getName(), nextStarted(report).getComponent().getClassName());
    }

    @Test
    public void payInCashEndsUnpaid() {
        // balance 10: 10 X币 from the account, ¥59 to pay
        SettlementActivity settlement = openSettlement("13900000002");
        assertEquals("10", text(settlement, R.id.xbi_txt));
        // The cash part is the 69 total minus the 10 coins taken, which is 59.
        assertEquals("¥59", text(settlement, R.id.monery_txt));
        click(settlement, R.id.login_btn);
        // With cash still owed, the pay button opens a sheet of payment methods instead of paying
        // at once.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        ((CheckBox) sheet.findViewById(R.id.wx_check)).setChecked(true);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((CheckBox) sheet.findViewById(R.id.zfb_check)).setChecked(true);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Neither choice completes the payment: the status stays 3, the balance 10, and the screen
        // neither closes nor opens another.
        assertEquals("3", order().status);
        assertEquals(10, user("13900000002").balance, 1e-9);
        assertFalse(settlement.isFinishing());
        assertNull(shadowOf(settlement).getNextStartedActivity());
    }

    @Test
    public void uncheckingAPayMethodStartsNoPayment() {
        SettlementActivity settlement = openSettlement("13900000002");
        click(settlement, R.id.login_btn);
        CheckBox wx = ShadowDialog.getLatestDialog().findViewById(R.id.wx_check);
        wx.setChecked(true);
        wx.setChecked(false);
        // Over one tick and one untick, the devlog tag must hold exactly one such message.
        assertEquals(1, ShadowLog.getLogsForTag("devlog").stream()
                .filter(item -> item.msg.equals("wechat pay request not sent")).count());
    }

    @Test
    public void settlementServerErrorSaysSo() {
        nextStarted(logIn(VERIFIED_MOBILE));
        // without its car the stand-in cannot price the order and answers HTTP 500
        backend.cars.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementActivity.class);
        // The same code as the seeded order in PracticeRecordsTest; with no cars left, its
        // settlement request fails and the screen shows the timeout toast.
        start(intent.putExtra("orderCode", "EC202611201000"), SettlementActivity.class);
        waitForToast("链接超时，请重新再试");
    }
}
