/*
 * Robolectric tests for the practice history list, the order detail with its report, and the
 * practice totals screen. They read and change the shared backend.orders list, which already holds
 * the completed order SEEDED (08:52 to 09:58, 22.8 km) for the verified user. addOrder adds more
 * orders for that user before a screen loads or reloads. pullDown fakes the refresh gesture and
 * draws frames by hand, so that the list reloads without a real display.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.lorsalin.exercisecar.AppTest;
import com.lorsalin.exercisecar.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PracticeRecordsTest extends AppTest {

    /**
     * Code of the completed order already in the backend. The order-detail, totals and user-centre
     * tests rely on its 66 minutes and 22.8 km.
     */
    private static final String SEEDED = "EC202611201000";

    /**
     * Adds an order owned by the verified user. The status digit also becomes the second digit of
     * the creation hour: status 3 gives 23:00:00 and status 0 gives 20:00:00. Orders added with
     * different statuses therefore get distinct creation times, in status order.
     */
    private void addOrder(String code, String status, String start, String end) {
        BackendServer.Order order = new BackendServer.Order();
        order.orderCode = code;
        order.userId = user(VERIFIED_MOBILE).userId;
        order.plateNumber = "辽BD2001";
        order.status = status;
        order.planStartTime = "2026-12-01 10:00:00";
        order.planEndTime = "2026-12-01 11:00:00";
        order.actualStartTime = start;
        order.actualEndTime = end;
        order.createTime = "2026-11-30 2" + status + ":00:00";
        backend.orders.add(order);
    }

    /** Pulls the list down by 400 px, as a finger would. */
    private static void pullDown(ViewGroup view) throws Exception {
        // The finger goes down at y 100, moves in 50 px steps from 150 to 500 (eight moves) and
        // lifts at 500, 400 px in all. Event times grow with y, so the gesture has a speed.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        for (int y = 150; y <= 500; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 200, 500, 0));
        // Robolectric draws no frames: draw them, so that the spinner's animation runs to its end
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // drawChild is protected in ViewGroup, so it is reached by reflection and made accessible.
        Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        drawChild.setAccessible(true);
        // Ten rounds of drawing every child, each followed by 50 ms of main-looper time, about 500
        // ms of animation in all.
        for (int i = 0; i < 10; i++) {
            for (int c = 0; c < view.getChildCount(); c++) {
                drawChild.invoke(view, canvas, view.getChildAt(c), SystemClock.uptimeMillis());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void historyListsRefreshesAndRoutesRows() throws Exception {
        nextStarted(logIn(VERIFIED_MOBILE));
        // The seeded orders are set aside and the list emptied, so the first load shows the empty
        // view; they are put back before the refresh.
        List<BackendServer.Order> seeded = new ArrayList<>(backend.orders);
        backend.orders.clear();
        HistoryActivity history = start(HistoryActivity.class);
        // Gives the first load 300 ms of main-looper time before the refresh state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = history.findViewById(R.id.list);
        PullRefreshLayout refresh = history.findViewById(R.id.swipeRefreshLayout);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_view).getVisibility());
        assertEquals("暂无练习历史", text(history, R.id.empty_txt));

        backend.orders.addAll(seeded);
        addOrder("EC1", "0", null, null);
        addOrder("EC2", "1", "2026-12-01 10:00:00", null);
        addOrder("EC3", "2", null, null);
        addOrder("EC4", "3", "2026-12-01 10:00:00", "2026-12-01 10:50:00");
        // Only the pull-to-refresh reload can bring in the five orders: the seeded one plus the
        // four just added.
        pullDown(refresh);
        waitFor(() -> list.getAdapter().getCount() == 5);

        // Rows are expected newest first by creation time: EC4 (23:00), EC3 (22:00), EC2 (21:00),
        // EC1 (20:00), then the seeded order. Statuses 1 and 0 are drawn blue and the others
        // black.
        String[] labels = {"未支付", "取消", "进行中", "预约中", "已完成"};
        int blue = history.getResources().getColor(R.color.main_color_blue);
        int black = history.getResources().getColor(R.color.font_color_black1);
        int[] colours = {black, black, blue, blue, black};
        // A null entry means tapping that row must start nothing; this holds for the status 2 row
        // and the status 0 row.
        Class<?>[] opens = {SettlementActivity.class, null, UseCarFeeActivity.class, null, OrderInfoActivity.class};
        String[] codes = {"EC4", null, "EC2", null, SEEDED};
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(labels[i], text(row, R.id.car_status_txt));
            assertEquals(colours[i], ((TextView) row.findViewById(R.id.car_status_txt)).getCurrentTextColor());
            list.performItemClick(row, i, i);
            Intent started = shadowOf(history).getNextStartedActivity();
            if (opens[i] == null) {
                assertNull(started);
            } else {
                assertEquals(opens[i].getName(), started.getComponent().getClassName());
                assertEquals(codes[i], started.getStringExtra("orderCode"));
            }
        }
        // The newest row also shows the plate set by addOrder and the creation time built from
        // status 3.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("辽BD2001", text(row, R.id.car_number_txt));
        assertEquals("2026-11-30 23:00:00", text(row, R.id.car_time_txt));
    }

    @Test
    public void orderInfoShowsTheOrderAndOpensItsReport() {
        nextStarted(logIn(VERIFIED_MOBILE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class);
        OrderInfoActivity info = start(intent.putExtra("orderCode", SEEDED), OrderInfoActivity.class);
        // The title changes to the completed label only once the detail has loaded, so it marks
        // the end of the request.
        waitFor(() -> text(info, R.id.title).equals("已完成"));
        assertEquals("辽BD1001", text(info, R.id.car_no_txt));
        assertEquals("比亚迪秦EV 5座", text(info, R.id.car_name_txt));
        assertEquals("64.4", text(info, R.id.car_xb_txt));
        assertEquals("2026-11-20 08:52:00", text(info, R.id.start_time_txt));
        assertEquals("2026-11-20 09:58:00", text(info, R.id.start_end_txt));
        assertEquals("22.8公里", text(info, R.id.start_distance_txt));
        // 08:52-09:00 at 8折, 58 regular minutes, none over
        LinearLayout rows = info.findViewById(R.id.fee_lyout);
        assertEquals(1, rows.getChildCount());
        assertEquals("8折时长", text(rows.getChildAt(0), R.id.txt1));
        assertEquals("8分钟", text(rows.getChildAt(0), R.id.txt2));
        assertEquals("58分钟", text(info, R.id.start_zhengjia_txt));
        assertEquals("0分钟", text(info, R.id.start_chaochu_txt));
        // 66 minutes is 08:52 to 09:58, the 8 discounted minutes plus the 58 regular ones.
        assertEquals("66分钟", text(info, R.id.start_gognji_txt));
        // 64.4 = 8 min × 0.8 + 58 min × 1 at this car's 1 X币 per minute, that is 6.4 + 58.
        assertEquals("64.4X币", text(info, R.id.start_fee_txt));
        assertEquals("64.4X币", text(info, R.id.start_card_txt));
        assertEquals("0元", text(info, R.id.start_sanfang_txt));

        click(info, R.id.login_btn);
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        // The report button opens the report, built here from that intent; its duration repeats
        // the 66 minutes.
        ShareResultActivity report = start(nextStarted(info), ShareResultActivity.class);
        assertEquals("66", text(report, R.id.shichang_txt));
        assertEquals("2026-11-19 20:31:00", text(report, R.id.time_txt));
        // When the report is opened from the order detail, this button starts nothing, unlike the
        // report opened after paying, where it leads home.
        click(report, R.id.left_btn);
        assertNull(shadowOf(report).getNextStartedActivity());
    }

    @Test
    public void orderInfoWithoutDetailsIgnoresTheReportButton() {
        nextStarted(logIn(VERIFIED_MOBILE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class);
        // EC404 is not among the backend's orders, so the detail request ends in the not-found
        // toast, and the report button must then start nothing.
        OrderInfoActivity info = start(intent.putExtra("orderCode", "EC404"), OrderInfoActivity.class);
        waitForToast("订单不存在");
        click(info, R.id.login_btn);
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void myDataSumsFinishedOrdersAndLinksHistory() {
        nextStarted(logIn(VERIFIED_MOBILE));
        // A finished (status 6) 30-minute order, added next to the 66-minute seeded one.
        addOrder("EC5", "6", "2026-12-01 10:00:00", "2026-12-01 10:30:00");
        MyDataActivity data = start(MyDataActivity.class);
        // The score label filling in is taken as the sign that the totals have arrived.
        waitFor(() -> !text(data, R.id.pingfen_txt).isEmpty());
        // 66 + 30 minutes; the last practice 30 minutes
        assertEquals("1小时36分钟", text(data, R.id.time_long_txt));
        assertEquals("30分钟", text(data, R.id.shichang_txt));
        // The total distance of 32.57 is the seeded trip's 22.8 plus the 9.77 km shown for the
        // last practice.
        assertEquals("32.57", text(data, R.id.licheng_txt));
        assertEquals("9.77公里", text(data, R.id.lx_licheng_txt));
        assertEquals("9", text(data, R.id.chengzhang_txt));
        assertEquals("1", text(data, R.id.chenghao_txt));
        assertEquals("100%", text(data, R.id.lx_zhanbi_txt));
        assertEquals("0", text(data, R.id.jiasu_txt));
        assertEquals("100", text(data, R.id.pingfen_txt));
        assertEquals("（超过100%的美女、100%的帅哥）", text(data, R.id.pingfen_content_txt));

        click(data, R.id.history_txt);
        assertEquals(HistoryActivity.class.getName(), nextStarted(data).getComponent().getClassName());
    }

    @Test
    public void myDataShowsAUserWithNoPracticeYet() {
        // This number holds no orders, so the share reads 0% and the total time 0 minutes.
        nextStarted(logIn("13800000009"));
        MyDataActivity data = start(MyDataActivity.class);
        waitFor(() -> "0%".equals(text(data, R.id.lx_zhanbi_txt)));
        assertEquals("0分钟", text(data, R.id.time_long_txt));
    }
}
