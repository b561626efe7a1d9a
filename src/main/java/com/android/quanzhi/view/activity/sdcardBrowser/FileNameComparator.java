/*
 * Orders File objects by name using String.compareTo, which is case-sensitive. For example,
 * "B.doc" sorts before "a.doc" because 'B' (66) is lower than 'a' (97). The raw compare method
 * casts both arguments to File.
 */
package com.android.quanzhi.view.activity.sdcardBrowser;

import java.io.File;
import java.util.Comparator;

class FileNameComparator implements Comparator {
    final SdcardBrowserActivity activity;

    FileNameComparator(SdcardBrowserActivity activity) {
        this.activity = activity;
    }

    public int compareFiles(File arg0, File arg1) {
        return arg0.getName().compareTo(arg1.getName());
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareFiles((File) arg0, (File) arg1);
    }
}
