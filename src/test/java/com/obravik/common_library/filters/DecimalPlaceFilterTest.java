package com.obravik.common_library.filters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The amount filter on refuelling and cost inputs: a leading point becomes "0.", a second point
 * and digits past the allowed decimals are refused, and "00" is not typed.
 */
@RunWith(RobolectricTestRunner.class)
public class DecimalPlaceFilterTest {

    private EditText amount;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        amount = new EditText(activity);
        amount.setFilters(new InputFilter[]{new DecimalPlaceFilter(2)});
    }

    private String type(String keys) {
        amount.setText("");
        for (char key : keys.toCharArray()) {
            amount.getText().append(String.valueOf(key));
        }
        return amount.getText().toString();
    }

    @Test
    public void keepsAtMostTheAllowedDecimals() {
        assertEquals("0.5", type(".5"));
        assertEquals("12.34", type("12.345"));
        assertEquals("1.2", type("1..2"));
        assertEquals("0", type("00"));
    }
}
