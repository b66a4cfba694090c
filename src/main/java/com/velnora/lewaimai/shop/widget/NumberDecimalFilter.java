/*
 * Input filter for decimal amounts that accepts unsigned digits and one decimal point. It caps the
 * digits after the point at maxDecimals, 2 by default, turns a leading point into '0.', and blocks
 * a digit typed after a lone '0'.
 */
package com.velnora.lewaimai.shop.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

// 支持小数点的输入过滤器

public class NumberDecimalFilter extends DigitsKeyListener {
	
	private int maxDecimals = 2;
	
	public NumberDecimalFilter() 
    {
        super(false, true);
    }
	
	public NumberDecimalFilter setMaxDecimals(int maxDecimals)
	{
		this.maxDecimals = maxDecimals;
		return this;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		CharSequence out = super.filter(source, start, end, dest, dstart, dend);
		
		if (out != null)
		{
			source = out;
			start = 0;
			end = out.length();
		}

		int length = end - start;
		
		if (length == 0) return source;
		
        if(source.toString().equals(".") && dstart == 0) return "0."; 
        
        if(!source.toString().equals(".") && dest.toString().equals("0")) return ""; 
        
        int dlen = dest.length();
        

        for (int i = 0; i < dstart; i++)
        {
            if (dest.charAt(i) == '.')
            {
                // A point already sits before the cursor. With dest '3.1' and max 2, typing '5'
                // gives 3-2+1 = 2 decimals and is allowed; typing '7' into '3.15' gives 3 and is
                // rejected.
                return (dlen-(i+1) + length <= maxDecimals) ? new SpannableStringBuilder(source, start, end) : ""; 
            }
        }

        for (int i = start; i < end; ++i)
        {
            if (source.charAt(i) == '.') 
            {
            	int startDecimal = i+1;
            	
                // When a point is inserted, the digits after dend plus those after the point in
                // source must fit, so a point placed after '1' in '1234' leaves 3 decimals and is
                // refused.
                if(dlen-dend + (end-startDecimal) > maxDecimals) return "";
                break;
            }
        }

        return new SpannableStringBuilder(source, start, end);
	}
}
