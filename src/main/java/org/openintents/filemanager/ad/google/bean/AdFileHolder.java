/*
 * A file list entry that also carries a native ad loader, so an ad slot can sit among FileHolder
 * items and fetch its own ad.
 */
package org.openintents.filemanager.ad.google.bean;

import java.io.File;

import org.openintents.filemanager.ad.google.manager.NativeAdLoader;
import org.openintents.filemanager.files.FileHolder;

public class AdFileHolder extends FileHolder {

    private NativeAdLoader nativeAdLoader;

    public AdFileHolder(File file, NativeAdLoader nativeAdLoader) {
        super(file);
        this.nativeAdLoader = nativeAdLoader;
    }

    public NativeAdLoader getNativeAdLoader() {
        return nativeAdLoader;
    }
}
