/*
 * Exposes one permission name as a string constant inside the nested permission class.
 */
package com.calvemex.baby.study.chinese.character;

/**
 * 类 AndroidManifest.xml 文件的编译时表示形式。
 */
public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.calvemex.baby.study.chinese.character.openadsdk.permission.TT_PANGOLIN";
    }
}
