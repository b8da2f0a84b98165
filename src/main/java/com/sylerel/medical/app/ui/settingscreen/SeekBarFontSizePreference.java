/*
 * Preference row that lets the user pick a font size with a seek bar and previews it by resizing a
 * sample text. Min, max and interval come from XML attributes, and the bar's progress is stored as
 * an offset from the minimum. Android first calls onSetInitialValue to restore or persist the
 * starting value. onBindView then moves the single seek bar into the row, and updateView syncs the
 * text and the progress. Dragging runs onProgressChanged, which rounds, clamps, asks the change
 * listener and persists; releasing the bar calls notifyChanged.
 */
package com.sylerel.medical.app.ui.settingscreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sylerel.medical.app.R;
import com.sylerel.medical.app.utils.Log;

public class SeekBarFontSizePreference extends Preference implements SeekBar.OnSeekBarChangeListener
{
	private final String TAG = getClass().getName();

    /**
     * max is read from the platform namespace, while min and interval come from the app's own
     * namespace.
     */
    private static final String ANDROIDNS="http://schemas.android.com/apk/res/android";
    private static final String APPLICATIONNS="http://sylerel.com";
    
    /**
     * Fallback for onGetDefaultValue when the XML default cannot be read as an integer.
     */
    private static final int DEFAULT_VALUE = 50;
    
    private int m_MaxValue      = 100;
    private int m_MinValue      = 0;
    private int m_Interval      = 1;
    /**
     * Held in real units between min and max; the seek bar's progress is this value minus
     * m_MinValue.
     */
    private int m_CurrentValue;
    private SeekBar m_SeekBar;
    /**
     * Set only in updateView, so onProgressChanged relies on the row having been bound first.
     */
    private TextView m_ExampleText;
    
    public SeekBarFontSizePreference(Context context, AttributeSet attrs) {
        super(context,attrs); 
        initPreference(context, attrs);
    }

    public SeekBarFontSizePreference(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	initPreference(context, attrs);
    }
    
    private void initPreference(Context context, AttributeSet attrs) {
        setValuesFromXml(attrs);
        m_SeekBar = new SeekBar(context, attrs);
        // The range is shifted: with min 10 and max 40, the bar runs from 0 to 30.
        m_SeekBar.setMax(m_MaxValue - m_MinValue);
        m_SeekBar.setOnSeekBarChangeListener(this);
        setWidgetLayoutResource(R.layout.settingscreen_seek_bar_preference);
    }
    
    private String getAttributeStringValue(AttributeSet attrs, String namespace, String name, String defaultValue) {
        String value = attrs.getAttributeValue(namespace, name);
        if(value == null) {
        	value = defaultValue;
        }
        
        return value;
    }
    
    private void setValuesFromXml(AttributeSet attrs) {
        m_MaxValue = attrs.getAttributeIntValue(ANDROIDNS, "max", 100);
        m_MinValue = attrs.getAttributeIntValue(APPLICATIONNS, "min", 0);
        
        // A non-numeric interval is logged, and m_Interval keeps its default of 1.
        try {
        	String interval = attrs.getAttributeValue(APPLICATIONNS, "interval");
            if (interval != null) {
                m_Interval = Integer.parseInt(interval);
            }
        } catch(Exception e) {
        	 Log.e(TAG, e, () -> "Invalid interval value");
        }
    }

    @Override 
    public View onCreateView(ViewGroup parent)
    {
    	View view = super.onCreateView(parent);
    	((LinearLayout)view).setOrientation(LinearLayout.VERTICAL);
    	return view;
    }

    @Override
    public void onBindView(View view) 
    {
        super.onBindView(view);

        try 
        {
            // The one SeekBar instance is reused across binds, and a view can have only one
            // parent, so it is detached from the old row before joining the new container.
            ViewParent oldParent = m_SeekBar.getParent();
            ViewGroup newParent = view.findViewById(R.id.seekBarPref_barContainer);
            if(oldParent != newParent)
            {
                if(oldParent != null)
                {
                    ((ViewGroup)oldParent).removeView(m_SeekBar);
                }
                
                newParent.removeAllViews();
                newParent.addView(m_SeekBar, ViewGroup.LayoutParams.FILL_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        catch(Exception e) 
        {
        	// Failures here, such as a missing container, are logged and binding goes on.
        	Log.e(TAG, () -> "Error binding view: " + e);
        }
        
        if(view != null)
        {
            if(!view.isEnabled()) 
            {
                m_SeekBar.setEnabled(false);
            }
        }
        
        updateView(view);
    }

    /**
     * Update a SeekBarPreference view with our current state
     */
    public void updateView(View view) 
    {
        try 
        {
            m_ExampleText = view.findViewById(R.id.example_text);
            m_ExampleText.setTextSize(m_CurrentValue);
            
            // Converts back to bar units: a value of 25 with min 10 sets progress 15.
            m_SeekBar.setProgress(m_CurrentValue - m_MinValue);
            
            setSummary("");
        }
        catch(Exception e) 
        {
        	 Log.e(TAG, e, () -> "Error updating seek bar preference");
        }
    }
    
    public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
    	// Worked example: min 10, interval 5 and progress 13 give 23, and 23/5 = 4.6 rounds to 5,
    	// so the value becomes 25.
    	int newValue = m_MinValue + value;
    	
        if (m_Interval != 1 && newValue % m_Interval != 0) {
            // round to closest interval
        	newValue = Math.round(((float)newValue)/m_Interval)*m_Interval;
        }
        // Validate value against seekbar min/max, after rounding so it stays within them
        if (newValue > m_MaxValue) {
        	// Rounding can overshoot: with max 43 and interval 5, 43 becomes 45, which is cut back
        	// to 43.
        	newValue = m_MaxValue;
        } else if (newValue < m_MinValue) {
        	newValue = m_MinValue;
        }
    	
        // change rejected, revert to the previous value
        if (!callChangeListener(newValue)) { 
            // Puts the bar back at the stored value so the UI matches what was kept.
            seek.setProgress(m_CurrentValue - m_MinValue); 
            return; 
        }

        // change accepted, store it
        m_CurrentValue = newValue;
        m_ExampleText.setTextSize(newValue);
        // Each accepted step is saved right away, while observers are only notified when the drag
        // ends.
        persistInt(newValue);
    	setSummary("");		
    }

    public void onStartTrackingTouch(SeekBar seek) {}

    public void onStopTrackingTouch(SeekBar seek) {
    	notifyChanged();
    }
    
    @Override 
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        m_SeekBar.setEnabled(enabled);
    }

    @Override 
    public Object onGetDefaultValue(TypedArray ta, int index) {
        return ta.getInt(index, DEFAULT_VALUE);
    }

    @Override
    public void onSetInitialValue(boolean restoreValue, Object defaultValue)
    {
        if(restoreValue)
        {
            // Falls back to m_CurrentValue, which is 0 on a fresh instance.
            m_CurrentValue = getPersistedInt(m_CurrentValue);
        }
        else
        {
            // Stays 0 when the default is null or not an Integer, and that 0 is then persisted.
            int temp = 0;
            try
            {
                temp = (Integer) defaultValue;
            }
            catch(Exception ex)
            {
            	Log.e(TAG, () -> defaultValue != null
                        ? "Invalid default value: " + defaultValue
                        : "Invalid default value is null");
            }

            persistInt(temp);
            m_CurrentValue = temp;
            setSummary("");
        }
    }
    
    @Override
    public void onDependencyChanged(Preference dependency, boolean disableDependent) {
        super.onDependencyChanged(dependency, disableDependent);
        //Disable movement of seek bar when dependency is false
        if (m_SeekBar != null) {
        	// The bar is movable only while the dependency leaves this preference enabled.
        	m_SeekBar.setEnabled(!disableDependent);
        }
    }
}
