// Stand-in for ConvenientBanner 2.x: makes a new page holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
