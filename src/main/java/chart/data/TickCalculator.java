package chart.data;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TickCalculator {
	public static final NumberFormat formatter = NumberFormat.getNumberInstance();

	/**
	 * Returns evenly spaced, rounded tick values from min to max; min > max gives descending ticks
	 * and a non-positive count gives an empty list.
	 */
	public static List<Double> computeTicks(double min, double max, int prefNTicks) {

		List<Double> ticks = new ArrayList<Double>();

		if (prefNTicks <= 0)
			return ticks;

		// Shared static formatter, so this call also changes it for every other user.
		formatter.setMaximumFractionDigits(5);

		// determine scale and round min to number of ticks
		double small;
		double large;
		double scale;
		double tick1;
		double tick2;
		boolean negative = false;
		// Equal bounds give scale 0; the tick count is then (int)(0/0)+1, which is 1, so the
		// single tick is min.
		if (Math.abs(min - max) < 1E-7f) { // fix for when them same
			small = min;
			large = min;
			scale = 0;
		} else {
			if (min > max) {
				small = max;
				large = min;
				negative = true;
			} else {
				small = min;
				large = max;
			}
			double r = Math.abs(small - large);
			r = r / prefNTicks;
			// Example: range 0..7 with 5 ticks gives r 1.4, ir 0, rbase 1.4, rounded to 2.
			int ir = (int) Math.floor(Math.log10(r)); // quantized
			double rbase = Math.pow(10, -ir) * r; // remaining fraction
			// round the step to a nice number
			if (rbase > 5)
				rbase = 10;
			else if (rbase > 2)
				rbase = 5;
			else if (rbase > 1)
				rbase = 2;
			scale = Math.pow(10, ir) * rbase;
			// Ticks start at the first multiple of scale inside the range, for example 0.3..7 with
			// scale 2 runs from 2 to 6.
			tick1 = Math.ceil(small / scale) * scale;
			tick2 = Math.floor(large / scale) * scale;

			// Reverse axes if min>max
			if (negative) {
				small = tick2;
				large = tick1;
				// A negative step walks from the larger bound down to the smaller one.
				scale = scale * -1;
			} else {
				small = tick1;
				large = tick2;
			}

		}

		int nticks = (int) ((large - small) / scale) + 1;

		Double tickVal;
		for (int i = 0; i < nticks; i++) {
			tickVal = i * scale + small;
			try {
				// The format and parse round trip trims float noise to at most five fraction
				// digits, for example 0.30000000000000004 becomes 0.3.
				tickVal = formatter.parse(formatter.format(tickVal)).doubleValue(); // formatting
																					// to
																					// avoid
																					// ugly
																					// printing
																					// numbers
			} catch (ParseException e) {
				// will never happen
			}
			ticks.add(tickVal);
		}

		return ticks;
	}

}
