/*
 * Leading-margin span that indents the first lineCount lines of a paragraph by indent pixels and
 * leaves later lines unindented. The no-argument constructor sets indent 0 and one line, and
 * drawLeadingMargin draws nothing, so the span only affects layout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class IndentLeadingMarginSpan implements LeadingMarginSpan.LeadingMarginSpan2 {
    private final int indent;
    private final int lineCount;

    public IndentLeadingMarginSpan() {
        this.indent = 0;
        this.lineCount = 1;
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return first ? indent : 0;
    }

    @Override
    public final int getLeadingMarginLineCount() {
        return lineCount;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
    }
}
