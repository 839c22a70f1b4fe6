/*
 * Produces, in AsyncSource's onBackground step, the name list that NameModel returns for the path
 * fixed at construction; no input arguments are used.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.creation.source;

import com.jalrazo.audioeditor.mp3editor.musiceditor.base.source.AsyncSource;
import com.jalrazo.audioeditor.mp3editor.musiceditor.creation.model.NameModel;

import java.util.List;

/**
 * 重名搜集数据源
 */
public class NameSource extends AsyncSource<Void, List<String>> {

    private String path;

    public NameSource(String path) {
        this.path = path;
    }

    @Override
    protected List<String> onBackground(Void... voids) {
        // A fresh NameModel is created on every run.
        return new NameModel().getNameListBy(path);
    }
}
