package com.zx.zhangshangjieyan2015031600001.entity;

import java.io.Serializable;

/** The latest version's info, as the update server gives it in JSON. */
public class VersionInfo implements Serializable {
    public String versionName;
    /** What is new in that version. */
    public String description;
    public String downloadUrl;
}
