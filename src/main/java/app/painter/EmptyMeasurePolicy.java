/*
 * Measure policy that measures none of its children and reports a layout exactly at the minimum
 * width and height of the incoming constraints, so constraints with a 0x0 minimum take no space.
 */
package app.painter;

import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;

import buffer.BufferSizer;

import java.util.List;

import collections.Strings;

import unit.ConstraintsUtils;

public final class EmptyMeasurePolicy implements MeasurePolicy {
    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        return measureScope.layout(ConstraintsUtils.minWidth(j), ConstraintsUtils.minHeight(j), Strings.ALIGNMENT_LINES, new BufferSizer(24));
    }
}
