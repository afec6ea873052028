// Replacement for the GregorianLunarCalendarView library on the platform DatePicker (Gregorian dates only):
// init() shows today; each date the user picks goes to the OnDateChangedListener as CalendarData (month 1-12).
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * The library's view also offers a lunar mode that the user can switch to, while this stub never
 * leaves Gregorian dates.
 */
public class GregorianLunarCalendarView extends DatePicker {

    public interface OnDateChangedListener {
        void onDateChanged(CalendarData calendarData);
    }

    /**
     * The library's CalendarData also records whether the date is Gregorian and can hand back a
     * Calendar; this stub carries only the three picked numbers.
     */
    public static class CalendarData {
        public int pickedYear;
        public int pickedMonthSway;
        public int pickedDay;
    }

    private OnDateChangedListener listener;

    public GregorianLunarCalendarView(Context context) {
        super(context);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        Calendar today = Calendar.getInstance();
        init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (listener != null) {
                            CalendarData data = new CalendarData();
                            data.pickedYear = year;
                            data.pickedMonthSway = monthOfYear + 1;
                            data.pickedDay = dayOfMonth;
                            listener.onDateChanged(data);
                        }
                    }
                });
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }
}
