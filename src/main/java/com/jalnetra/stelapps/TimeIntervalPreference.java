package com.jalnetra.stelapps;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * A {@link android.preference.Preference} that shows a dialog with a start and
 * an end time spinner and stores the selected positions as a "start,end" string.
 */
public class TimeIntervalPreference extends DialogPreference {
    /** Selected positions in the start and end time arrays. */
    private int lastStartTimePosition = 0, lastEndTimePosition = 0;

    // Dialog controls
    private Spinner startTimeSpinner = null, endTimeSpinner = null;

    /**
     * Dialog button labels come from resources rather than the preference XML.
     */
    public TimeIntervalPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        setPositiveButtonText(getContext().getResources().getString(R.string.ok_text));
        setNegativeButtonText(getContext().getResources().getString(R.string.cancel_text));
    }

    /**
	 * Get the end time based on the position.
	 * 
	 * @param context
	 *            Application context.
	 * @param position
	 *            Position in the end time array.
	 * @return Readable end time as String.
	 */
    public static String CalculateEndTime(Context context, int position) {
        // The position must lie within the endTimePeriod array or an
        // ArrayIndexOutOfBoundsException is thrown.
        return context.getResources().getStringArray(R.array.endTimePeriod)[position];
    }

    /**
	 * Get the start time based on the position.
	 * 
	 * @param context
	 *            Application context.
	 * @param position
	 *            Position in the start time array.
	 * @return Readable start time as String.
	 */
    public static String CalculateStartTime(Context context, int position) {
        // The position must lie within the startTimePeriod array.
        return context.getResources().getStringArray(R.array.startTimePeriod)[position];
    }

    /**
     * @return Calculated end time String.
     */
    public String getEndTime() {
        // Uses the stored position, not the spinner, so it only changes after a positive close or
        // an initial value.
        return getContext().getResources().getStringArray(R.array.endTimePeriod)[lastEndTimePosition];
    }

    /**
     * @return Readable "from ... to ..." text of the interval.
     */
    public String getFromToText() {
        String fromString = getContext().getResources().getString(R.string.quiet_time_from);
        String toString = getContext().getResources().getString(R.string.quiet_time_to);
        // For example, positions 2 and 5 give the from text, start entry 2, the to text and end
        // entry 5, joined by single spaces.
        return fromString + " " + getStartTime() + " " + toString + " " + getEndTime();
    }

    /**
     * @return Calculated begin time String.
     */
    public String getStartTime() {
        return getContext().getResources().getStringArray(R.array.startTimePeriod)[lastStartTimePosition];
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // Runs after onCreateDialogView, so the spinners exist. Each opening shows the stored
        // positions, so choices from a cancelled dialog are dropped.
        startTimeSpinner.setSelection(lastStartTimePosition);
        endTimeSpinner.setSelection(lastEndTimePosition);
    }

    @Override
    protected View onCreateDialogView() {
        // Built anew each time the dialog opens, which replaces both spinner fields.
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        relativeLayout.setGravity(Gravity.CENTER);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Start and end time spinners:
        startTimeSpinner = new Spinner(getContext());
        endTimeSpinner = new Spinner(getContext());
        ArrayAdapter<String> startTimeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getContext().getResources()
                .getStringArray(R.array.startTimePeriod));
        startTimeSpinner.setAdapter(startTimeAdapter);

        ArrayAdapter<String> endTimeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, getContext().getResources()
                .getStringArray(R.array.endTimePeriod));
        endTimeSpinner.setAdapter(endTimeAdapter);

        relativeLayout.addView(linearLayout);

        TextView fromText = new TextView(getContext());
        fromText.setText(getContext().getResources().getString(R.string.quiet_time_from) + " ");
        TextView toText = new TextView(getContext());
        toText.setText(" " + getContext().getResources().getString(R.string.quiet_time_to) + " ");

        // Order of the children gives the reading order "from [start] to [end]".
        linearLayout.addView(fromText);
        linearLayout.addView(startTimeSpinner);
        linearLayout.addView(toText);
        linearLayout.addView(endTimeSpinner);
        return relativeLayout;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        // Only OK saves a value. The fields are updated before the change listener is asked, so
        // they keep the new positions even if the listener rejects the value and nothing is
        // persisted.
        if (positiveResult) {
            lastStartTimePosition = startTimeSpinner.getSelectedItemPosition();
            lastEndTimePosition = endTimeSpinner.getSelectedItemPosition();
            // Stored as "start,end", e.g. "3,7".
            String value = lastStartTimePosition + "," + lastEndTimePosition;
            if (callChangeListener(value)) {
                persistString(value);
            }
        }
    }

    /*
	 * (non-Javadoc)
	 *
	 * @see android.preference.Preference#onGetDefaultValue(android.content.res.
	 * TypedArray, int)
	 */
    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as a string and must use the same "start,end" form.
        return a.getString(index);
    }

    /*
	 * (non-Javadoc)
	 *
	 * @see
	 * android.preference.Preference#onSetInitialValue(boolean,
	 * java.lang.Object)
	 */
    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        String hours;
        // When restoring, the persisted value wins. Without one, the XML default is used, or "0,0"
        // if there is none.
        if (restoreValue) {
            if (defaultValue == null) {
                hours = getPersistedString("0,0");
            } else {
                hours = getPersistedString(defaultValue.toString());
            }
        } else {
            // Without restoring, a default value must be set in the XML.
            hours = defaultValue.toString();
        }
        // At least two comma-separated integers are required: "4,9" gives start 4 and end 9. The
        // positions are not range-checked here; the getters index the arrays with them.
        String[] values = hours.split(",");
        lastStartTimePosition = Integer.parseInt(values[0]);
        lastEndTimePosition = Integer.parseInt(values[1]);
    }

}
