// Stand-in for LCardView (www.linwg.org.lib, not served): a card as a FrameLayout with a solid background.
package www.linwg.org.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LCardView extends FrameLayout {
    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White fill only, whereas the library's card draws shadows and rounded corners.
        setBackgroundColor(Color.WHITE);
    }
}
