/*
 * Lifts ViewPager cards during a swipe: of the two cards straddling the scroll position, the one
 * being left sinks and the one arriving rises in proportion to the offset. It registers itself on
 * the pager and reads elevation, items and card slots from the adapter.
 */
package com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public final class CardElevationPageListener implements ViewPager.OnPageChangeListener {
    public float lastOffset;
    public final TransactionCardAdapter owner;

    public CardElevationPageListener(ViewPager pager, TransactionCardAdapter adapter) {
        pager.addOnPageChangeListener(this);
        this.owner = adapter;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TransactionCardAdapter adapter = this.owner;

        float base = adapter.elevation;

        int nextIndex;
        float progress;

        // Both branches give the same result: the card at the original position gets
        // base·(1+7·(1−offset)), the next gets base·(1+7·offset); base 2, offset 0.25 gives 12.5
        // and 5.5.
        if (this.lastOffset > positionOffset) {
            nextIndex = position + 1;
            progress = 1.0f - positionOffset;
        } else {
            nextIndex = position;
            position++;
            progress = positionOffset;
        }

        // Skips the last page, which has no following card.
        if (position > adapter.items.size() - 1
                || nextIndex > adapter.items.size() - 1)
            return;

        CardView nextCard = (CardView) adapter.cardViews.get(nextIndex);
        if (nextCard != null) {
            nextCard.setCardElevation(base + base * 7f * (1f - progress));
        }

        CardView currentCard = (CardView) adapter.cardViews.get(position);
        if (currentCard != null) {
            currentCard.setCardElevation(base + base * 7f * progress);
        }

        this.lastOffset = positionOffset;
    }

    @Override
    public final void onPageSelected(int position) {}
}
