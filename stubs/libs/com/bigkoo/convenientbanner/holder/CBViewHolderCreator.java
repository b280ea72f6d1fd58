// Stand-in for ConvenientBanner 2.0.x's holder.CBViewHolderCreator (the library is not served):
// gives a new Holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
