/*
 * Resolves selection endpoints over a Grid and its TextLayoutCursor. measureLayout asks
 * resolveSide for both ends, and each end reads one half of the packed range that a Measure
 * reports. resolveSelection decides whether a selection keeps its focus offset or widens to a
 * whole span; it builds the focus slot and that span lazily, only when a branch needs them.
 * withSlot rebuilds a Selection at a given slot and keeps its selectableId.
 */
package app.feature;

import app.dialer.ui.LazyHelper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import grid.Grid;

import app.map.ActionLambda;
import lambdas.IndexLambda;

import positions.LayoutPosition;

import selection.Measure;
import selection.Selection;
import selection.Side;
import selection.SplitResult;

import slots.Slot;

import textlayout.TextLayoutCursor;

public abstract class LayoutMeasureHelper {
    public static final SplitResult measureLayout(Slot $this$measureLayout, Measure measure) {
        Grid grid = (Grid) $this$measureLayout.grid;
        // A CROSSED side flips which half of each range resolveSide reads, and the flag is passed
        // on to the SplitResult.
        boolean flipped = grid.getSide() == Side.CROSSED;
        return new SplitResult(resolveSide(grid, flipped, true, measure), resolveSide(grid, flipped, false, measure), flipped);
    }

    public static final Selection resolveSelection(Slot $this$resolveSelection, Grid grid, Selection selection) {
        boolean outer = $this$resolveSelection.reversed;
        int end = grid.end;
        int start = grid.start;
        // A reversed slot puts the focus at grid.start and the anchor at grid.end; otherwise the
        // two swap.
        int focus = outer ? start : end;
        // LazyThreadSafetyMode.NONE computes the value once, without locking, so these delegates
        // must be read on one thread only.
        Lazy focusSlot$delegate = LazyHelper.lazyOf(LazyThreadSafetyMode.NONE, new IndexLambda(focus, 1, grid));
        int anchor = outer ? end : start;
        Lazy wholeSpan$delegate = LazyHelper.lazyOf(LazyThreadSafetyMode.NONE, new ActionLambda(grid, focus, anchor, $this$resolveSelection, focusSlot$delegate));
        // Any selectableId other than 1 goes straight to the whole span.
        if (1L != selection.selectableId) {
            return (Selection) wholeSpan$delegate.getValue();
        }
        int current = grid.current;
        // A focus already at the current offset returns the selection unchanged.
        if (focus == current) {
            return selection;
        }
        TextLayoutCursor layoutCursor = (TextLayoutCursor) grid.layout;
        int currentSlot = layoutCursor.slotOf(current);
        // When the focus and current offsets fall in different slots, the selection also widens to
        // the whole span.
        if (((Number) focusSlot$delegate.getValue()).intValue() != currentSlot) {
            return (Selection) wholeSpan$delegate.getValue();
        }
        int anchorOffset = selection.offset;
        long span = layoutCursor.spanAt(anchorOffset);
        // The direction test flips when exactly one of CROSSED and reversed holds: then the focus
        // must lie before current, otherwise after it. A current of -1 always takes this branch.
        if (current == -1 || ((((grid.getSide() == Side.CROSSED) ^ outer)) ? focus < current : focus > current)) {
            // an anchor on either edge of its span keeps the whole span
            if (anchorOffset != ((int) (span >> 32)) && anchorOffset != ((int) (span & 4294967295L))) {
                return grid.selectionAt(focus);
            }
            return (Selection) wholeSpan$delegate.getValue();
        }
        return grid.selectionAt(focus);
    }

    public static final Selection resolveSide(Grid $this$resolveSide, boolean crossed, boolean start, Measure measure) {
        long span = measure.rangeOf(start ? $this$resolveSide.start : $this$resolveSide.end, $this$resolveSide);
        // The value of crossed XOR start picks the high half. A start end with crossed false reads
        // the high half, a start end with crossed true reads the low half, and the end side reads
        // the opposite halves.
        return $this$resolveSide.selectionAt(crossed ^ start ? (int) (span >> 32) : (int) (span & 4294967295L));
    }

    public static final Selection withSlot(Selection $this$withSlot, Grid grid, int slot) {
        LayoutPosition layoutPosition = ((TextLayoutCursor) grid.layout).positionAt(slot);
        return new Selection(layoutPosition, slot, $this$withSlot.selectableId);
    }
}
