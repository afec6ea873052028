/*
 * Lets the user pick a start and an end slot for a vehicle on one calendar day, then returns that
 * choice to the caller. On creation it reads any earlier pick from the launching intent and posts
 * the plate number to a server, which replies with booked periods and discount bands. It also lays
 * out a grid of slots from the date_array resource. initGirdData rebuilds selectTimeVOS from the
 * chosen date, the booked periods and the current pick; a date change, an accepted slot tap and a
 * successful server reply each call it and then refresh the grid adapter. Slot text colour comes
 * from the discount bands, which a horizontal list also shows as a legend, and confirming sends
 * the pick back with result code 1001.
 */
package com.lorsalin.exercisecar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.lorsalin.exercisecar.MyApplication;
import com.lorsalin.exercisecar.R;
import com.lorsalin.exercisecar.model.OrderTimeByCarResponse;
import com.lorsalin.exercisecar.model.OrderTimeByCarVO;
import com.lorsalin.exercisecar.model.SelectTimeVO;
import com.lorsalin.exercisecar.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SelectCarTimeActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right1_text)
    TextView right1Text;
    @BindView(R.id.top_navigate)
    RelativeLayout topNavigate;
    @BindView(R.id.start_time_lyout)
    LinearLayout startTimeLyout;
    @BindView(R.id.start_time_txt)
    TextView startTimeTxt;
    @BindView(R.id.end_time_lyout)
    LinearLayout endTimeLyout;
    @BindView(R.id.end_time_txt)
    TextView endTimeTxt;
    @BindView(R.id.calendar_view)
    GregorianLunarCalendarView calendarView;
    @BindView(R.id.date_gridview)
    GridView dateGridview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Slot labels loaded from R.array.date_array; an index into this array is also the grid
     * position and the index kept in startimeIndex and endTimeIndex.
     */
    String[] dateArray;

    TimeSelectAdapter mTimeSelectAdapter;

    /**
     * One entry per grid cell, rebuilt from scratch by initGirdData; the grid adapter reads it
     * directly, so it must be rebuilt before notifyDataSetChanged.
     */
    List<SelectTimeVO> selectTimeVOS = new ArrayList<>();
    /**
     * Booked periods for this vehicle from the server; only replaced when a reply carries a
     * non-empty list.
     */
    List<OrderTimeByCarVO.PlanTimeVO> planTimeVOS = new ArrayList<>();
    /**
     * Discount bands from the server; used for slot text colour and, shifted by one, for the
     * legend list.
     */
    List<OrderTimeByCarVO.DiscountMap> discountMap = new ArrayList<>();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Selected start and end labels plus their grid indices; an index of -1 means that end of the
     * range is not chosen.
     */
    private String startime;
    private String endTime;
    private int startimeIndex;
    private int endTimeIndex;
    private String selectDate;
    private String plateNumber;
    /**
     * Current moment, captured once in onCreate; slots not strictly after it are refused on tap.
     */
    private String thisTime;
    private int position;
    /**
     * The date the current pick was made on; start, middle and end marks are drawn only while
     * selectDate equals it.
     */
    private String checkDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_time);
        ButterKnife.bind(this);
        // Defaults the working day to today so the grid has a date before the calendar reports a
        // change.
        selectDate = sdf.format(new Date());
        thisTime = sdf1.format(new Date());
        calendarView.init();
        calendarView.setOnDateChangedListener(new GregorianLunarCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(GregorianLunarCalendarView.CalendarData calendarData) {

                final int year = calendarData.pickedYear;
                // Builds a zero-padded yyyy-MM-dd string so it matches the date part of
                // booked-period strings; e.g. month 3 and day 12 give "03" and "12".
                final int month = calendarData.pickedMonthSway;
                final int day = calendarData.pickedDay;
                String monthStr;
                String dayStr;
                if(month>=10){
                    monthStr = String.valueOf(month);
                }else{
                    monthStr = "0"+month;
                }
                if(day>=10){
                    dayStr = String.valueOf(day);
                }else{
                    dayStr = "0"+day;
                }
                selectDate = year + "-" + monthStr + "-" + dayStr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The rebuild is synchronous, so the loading indicator only spans the
                        // rebuild and refresh on the UI thread.
                        showLoading();
                        initGirdData();
                        mTimeSelectAdapter.notifyDataSetChanged();
                        hideLoading();
                    }
                });

            }
        });

        title.setText("选择用车时间");
        rightText.setText("确认");
        initData();
    }

    /**
     * Reads the same extra keys that onViewClicked1 writes into its result, so a caller can pass
     * an earlier pick back in and have it redrawn.
     */
    private void initData() {
        startimeIndex = getIntent().getIntExtra("startimeIndex", -1);
        endTimeIndex = getIntent().getIntExtra("endTimeIndex", -1);
        position = getIntent().getIntExtra("position", -1);
        startime = getIntent().getStringExtra("startime");
        endTime = getIntent().getStringExtra("endTime");
        plateNumber = getIntent().getStringExtra("plateNumber");
        checkDate = getIntent().getStringExtra("checkDate");
        // Starts the request before dateArray and the grid adapter are set; the success callback
        // uses both to rebuild the grid.
        sendRequest(plateNumber);
        dateArray = getResources().getStringArray(R.array.date_array);
        initGirdData();
        mTimeSelectAdapter = new TimeSelectAdapter();
        dateGridview.setAdapter(mTimeSelectAdapter);


        dateGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position parameter shadows the field of the same name; the field is left as
            // received and only returned in the result.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // One branch covers both a booked cell and a past cell, so the same toast shows
                // for either reason.
                if (selectTimeVOS.get(position).isCanSelect() && compare(thisTime, selectTimeVOS.get(position).getDateTime())) {
                    // A pick made on another day is dropped when the user taps on a new day, so
                    // ranges never span two dates.
                    if (!selectDate.equals(checkDate)) {
                        startimeIndex = -1;
                        endTimeIndex = -1;
                        endTime = "";
                    }
                    checkDate = selectDate;
                    if (startimeIndex == -1) {
                        startime = dateArray[position];
                        startimeIndex = position;
                    } else if (startimeIndex != -1 && endTimeIndex == -1) {
                        // Refuses an end if any cell from the start up to, but not including, the
                        // tapped cell is booked; for a tap at or before the start the loop does
                        // not run.
                        for (int i = startimeIndex; i < position; i++) {
                            if (!selectTimeVOS.get(i).isCanSelect()) {

                                ToastUtil.showToast(SelectCarTimeActivity.this, "您无法选择这个时间");
                                return;
                            }
                        }
                        //最多只能3个小时
                        if (position - startimeIndex > 6) {
                            ToastUtil.showToast(SelectCarTimeActivity.this, "为了你的练习安全，单次练车时间不能超过三个小时。");
                            return;
                        }
                        // Tapping at or before the current start moves the start there instead of
                        // setting an end.
                        if (position <= startimeIndex) {
                            startime = dateArray[position];
                            startimeIndex = position;
                            initGirdData();
                            mTimeSelectAdapter.notifyDataSetChanged();
                            return;
                        }
                        endTime = dateArray[position];
                        endTimeIndex = position;
                    } else if (startimeIndex != -1 && endTimeIndex != -1) {
                        startime = dateArray[position];
                        startimeIndex = position;
                        endTime = "";
                        endTimeIndex = -1;
                    }
                    initGirdData();
                    mTimeSelectAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(SelectCarTimeActivity.this, "无法选择过去时间");
                }

            }
        });
    }


    /**
     * Derives every cell's state: booked cells get canSelect false and notSelectType 1 for a
     * booked start, 3 for a booked end and 2 for cells strictly inside a booking; cells of the
     * current pick get type 1, 3 or 2 the same way. A later booking in the list can overwrite an
     * earlier one's notSelectType.
     */
    private synchronized void initGirdData() {
        selectTimeVOS.clear();
        startTimeTxt.setText(startime);
        endTimeTxt.setText(endTime);
        for (int i = 0; i < dateArray.length; i++) {
            SelectTimeVO mSelectTimeVO = new SelectTimeVO();
            // Builds a full yyyy-MM-dd HH:mm:ss string, which assumes each date_array entry is
            // HH:mm so compare can parse it.
            String currTime = selectDate + " " + dateArray[i] + ":00";
            mSelectTimeVO.setDateTime(currTime);
            mSelectTimeVO.setTime(dateArray[i]);
            mSelectTimeVO.setCanSelect(true);
            mSelectTimeVO.setType(0);
            for (OrderTimeByCarVO.PlanTimeVO mPlanTimeVO : planTimeVOS) {
                String planStartTime = mPlanTimeVO.getPlanStartTime();
                String planEndTime = mPlanTimeVO.getPlanEndTime();
                // Matches by substring: the booking string must contain both the chosen date and
                // this slot's time with ":00" added.
                if (planStartTime != null && planStartTime.contains(selectDate) && planStartTime.contains(dateArray[i] + ":00")) {
                    mSelectTimeVO.setCanSelect(false);
                    mSelectTimeVO.setNotSelectType(1);
                }
                if (planEndTime != null && planEndTime.contains(selectDate) && planEndTime.contains(dateArray[i] + ":00")) {
                    mSelectTimeVO.setCanSelect(false);
                    mSelectTimeVO.setNotSelectType(3);
                }
                // compare is strict and returns false on null or unparseable input, so this marks
                // only cells strictly between a booking's start and end.
                if (compare(currTime, planEndTime) && compare(planStartTime, currTime)) {
                    mSelectTimeVO.setCanSelect(false);
                    mSelectTimeVO.setNotSelectType(2);
                }
            }
            if (selectDate.equals(checkDate) && startimeIndex == i) {
                mSelectTimeVO.setType(1);
                mSelectTimeVO.setTitle("开始");
            }
            if (selectDate.equals(checkDate) && endTimeIndex == i) {
                mSelectTimeVO.setType(3);
                mSelectTimeVO.setTitle("结束");
            }
            // Middle cells lie strictly between the two indices; with endTimeIndex at -1 no cell
            // qualifies.
            if (selectDate.equals(checkDate) && i > startimeIndex && endTimeIndex > i) {
                mSelectTimeVO.setType(2);
            }
            selectTimeVOS.add(mSelectTimeVO);
        }
    }

    private GradientDrawable getBackgroundDrawable(String solidColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor(solidColor));
        // Radius is given in dp and converted, so the rounding looks the same across screen
        // densities.
        drawable.setCornerRadius(dp2px(100));
        return drawable;
    }

    /**
     * Scales by display density and truncates; e.g. 100dp at density 2.0 gives 200px.
     */
    private int dp2px(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, getResources().getDisplayMetrics());
    }

    /**
     * Returns true only when time1 is strictly earlier than time2; equal times, a null argument or
     * text not in yyyy-MM-dd HH:mm:ss form all give false.
     */
    public boolean compare(String time1, String time2) {

        //如果想比较日期则写成"yyyy-MM-dd"就可以了
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //将字符串形式的时间转化为Date类型的时间
        Date a = null;
        Date b = null;
        if (time1 == null || time2 == null) {
            return false;
        }
        try {
            a = sdf.parse(time1);
            b = sdf.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        //Date类的一个方法，如果a早于b返回true，否则返回false
        if (a.before(b))
            return true;
        else
            return false;
    }

    /**
     * Like compare, but prefixes both arguments with selectDate so only the HH:mm:ss parts decide;
     * a null argument becomes text ending in "null", fails to parse and gives false.
     */
    public boolean compareTime(String time1, String time2) {
        time1 = selectDate + " " + time1;
        time2 = selectDate + " " + time2;

        //如果想比较日期则写成"yyyy-MM-dd"就可以了
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //将字符串形式的时间转化为Date类型的时间
        Date a = null;
        Date b = null;
        try {
            a = sdf.parse(time1);
            b = sdf.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        //Date类的一个方法，如果a早于b返回true，否则返回false
        if (a.before(b))
            return true;
        else
            return false;
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.start_time_lyout, R.id.end_time_lyout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_lyout:
                break;
            case R.id.end_time_lyout:
                break;
        }
    }

    /**
     * Confirm requires both ends; the result carries the same keys initData reads, under result
     * code 1001.
     */
    @OnClick(R.id.right_text)
    public void onViewClicked1() {
        if (TextUtils.isEmpty(startime)) {
            ToastUtil.showToast(SelectCarTimeActivity.this, "请选择开始时间");
        } else if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast(SelectCarTimeActivity.this, "请选择结束时间");
        } else {

            Intent intent = new Intent();
            intent.putExtra("startimeIndex", startimeIndex);
            intent.putExtra("endTimeIndex", endTimeIndex);
            intent.putExtra("startime", startime);
            intent.putExtra("endTime", endTime);
            intent.putExtra("position", position);
            intent.putExtra("checkDate", checkDate);
            setResult(1001, intent);
            finish();
        }

    }

    /**
     * Grid adapter backed directly by selectTimeVOS; it holds no copy, so it shows whatever
     * initGirdData last built.
     */
    class TimeSelectAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater = LayoutInflater.from(SelectCarTimeActivity.this);

        @Override
        public int getCount() {
            return selectTimeVOS.size();
        }

        @Override
        public SelectTimeVO getItem(int position) {
            return selectTimeVOS.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = layoutInflater.inflate(R.layout.item_time_car, null);
            TextView tv = v.findViewById(R.id.txt);
            TextView type_txt = v.findViewById(R.id.type_txt);
            SelectTimeVO mSelectTimeVO = getItem(position);
            tv.setText(mSelectTimeVO.getTime());
            type_txt.setText(mSelectTimeVO.getTitle());
            //类型为开始，结束，或者中间
            if ((mSelectTimeVO.getType() == 1)) {
                tv.setBackgroundResource(R.drawable.btn_circle_green_left_bg);
            } else if (mSelectTimeVO.getType() == 2) {
                tv.setBackgroundResource(R.color.main_color_blue);
            } else if ((mSelectTimeVO.getType() == 3)) {
                tv.setBackgroundResource(R.drawable.btn_circle_green_right_bg);
            } else {
                tv.setBackgroundResource(R.color.transparent);
            }
            // Applied after the pick background, so a booked cell's grey background wins over a
            // pick mark.
            if ((mSelectTimeVO.getNotSelectType() == 1)) {
                tv.setBackgroundResource(R.drawable.btn_circle_gray_left_bg);
            } else if (mSelectTimeVO.getNotSelectType() == 2) {
                tv.setBackgroundResource(R.color.font_color_black1);
            } else if ((mSelectTimeVO.getNotSelectType() == 3)) {
                tv.setBackgroundResource(R.drawable.btn_circle_gray_right_bg);
            }
            tv.setTextColor(getTextColor(mSelectTimeVO.getTime()));
            return v;
        }
    }

    /**
     * Returns the colour of the first discount band whose start or end contains the slot time, or
     * whose range strictly holds it. Otherwise it returns white. The band colour is prefixed with
     * "#", so Color.parseColor expects hex digits and throws IllegalArgumentException on anything
     * else.
     */
    private int getTextColor(String time) {
        // Adds seconds so the value is HH:mm:ss for the substring test and for compareTime.
        String currTime = time + ":00";
        for (OrderTimeByCarVO.DiscountMap mDiscountMap : discountMap) {
            String planStartTime = mDiscountMap.getStartTime();
            String planEndTime = mDiscountMap.getEndTime();
            if (planStartTime != null && planStartTime.contains(currTime)) {
                return Color.parseColor("#" + mDiscountMap.getColor());
            }
            if (planEndTime != null && planEndTime.contains(currTime)) {
                return Color.parseColor("#" + mDiscountMap.getColor());
            }
            if (compareTime(currTime, planEndTime) && compareTime(planStartTime, currTime)) {
                return Color.parseColor("#" + mDiscountMap.getColor());
            }
        }
        return getResources().getColor(R.color.white);
    }

    /**
     * Posts {"plateNumber": ...} as JSON with the logged-in user's token and id as headers; the
     * reply fills planTimeVOS and discountMap.
     */
    private void sendRequest(String plateNumber) {
        JSONObject request = new JSONObject();
        try {
            request.put("plateNumber", plateNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("http://203.0.113.10:20007/APP/ORDER/ORDERTIMEBYCAR");
        params.addHeader("USERTOKEN", MyApplication.getLoginVO(this).getToken());
        params.addHeader("USERID", MyApplication.getLoginVO(this).getUserId());
        params.setAsJsonContent(true);
        params.setBodyContent(request.toString());
        x.http().post(params, new Callback.CommonCallback<OrderTimeByCarResponse>() {
            @Override
            public void onSuccess(OrderTimeByCarResponse response) {
                // An unauthorised reply opens the login screen and stops without touching the
                // lists.
                if (response.noAuthority) {
                    Intent intent = new Intent(SelectCarTimeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.showToast(getApplicationContext(), response.message);
                    return;
                } else if (response.result) {
                    // An empty or missing list keeps the previous contents instead of clearing
                    // them.
                    if (response.data != null && response.data.getPlanTime() != null && response.data.getPlanTime().size() > 0) {
                        planTimeVOS.clear();
                        planTimeVOS.addAll(response.data.getPlanTime());
                    }
                    if (response.data != null && response.data.getDiscountMap() != null && response.data.getDiscountMap().size() > 0) {
                        discountMap.clear();
                        discountMap.addAll(response.data.getDiscountMap());
                        // The legend list is set up only when discount bands arrive, so without
                        // them it has no adapter.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(SelectCarTimeActivity.this);
                        recyclerView.setLayoutManager(layoutManager);
                        //设置为水平布局
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setAdapter(new ZheKouAdapter());
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                    }
                    // Rebuild after the lists change, so booked cells and colours appear.
                    initGirdData();
                    mTimeSelectAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(SelectCarTimeActivity.this, response.message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("SelectCarTime", "---------onError");
                ToastUtil.showToast(SelectCarTimeActivity.this, "链接超时，请重新再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("SelectCarTime", "---------onCancelled");
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the loading state is always hidden after
                // the request ends.
                hideLoading();
                Log.e("SelectCarTime", "---------onFinished");
            }
        });
    }

    /**
     * Legend adapter: item 0 is a fixed full-price label and item n shows discountMap[n-1]; e.g.
     * two bands give three items, and position 2 shows the second band.
     */
    class ZheKouAdapter extends RecyclerView.Adapter<ZheKouAdapter.MyHolder> {

        public class MyHolder extends RecyclerView.ViewHolder {

            public TextView textView;

            public MyHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.txt);
            }
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SelectCarTimeActivity.this).inflate(R.layout.item_youhui, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            if (position == 0) {
                holder.textView.setText("正价");
                holder.textView.setBackground(getBackgroundDrawable("#ffffff"));
                holder.textView.setTextColor(getResources().getColor(R.color.font_color_black2));
            } else {
                OrderTimeByCarVO.DiscountMap item = discountMap.get(position - 1);
                holder.textView.setText(item.getPrice() + "折");
                holder.textView.setBackground(getBackgroundDrawable("#" + item.getColor()));
                holder.textView.setTextColor(getResources().getColor(R.color.white));
            }
        }

        @Override
        public int getItemCount() {
            // One extra item for the full-price label in front of the bands.
            return discountMap.size() + 1;
        }
    }


}
