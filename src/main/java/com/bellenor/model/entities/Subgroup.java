/*
 * Maps one subgroup of a group to a row that holds the parent group's gid, its own gid, name,
 * color, image URL and a readonly joined flag. Color is kept as an int ARGB value and can be set
 * from a color string; getColorString turns it back into "#rrggbb" without alpha. Equality covers
 * all six mapped fields.
 */
package com.bellenor.model.entities;

import android.graphics.Color;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.utils.Logger;

import java.util.Locale;

import lombok.EqualsAndHashCode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EqualsAndHashCode(of = { "groupGid", "gid", "name", "color", "imageUrl", "joined" })
public class Subgroup extends Entity implements Entity.Remotable {

    private static final long serialVersionUID = -8139848648538309123L;

    @DatabaseField(column = "group_gid", mutable = false)
    private String groupGid;

    @DatabaseField(column = "gid", mutable = false)
    private String gid;

    @DatabaseField(column = "name")
    private String name;

    @DatabaseField(column = "color")
    private int color;

    @DatabaseField(column = "image_url")
    private String imageUrl;

    @DatabaseField(column = "joined", readonly = true)
    private boolean joined;

    @Override
    @NotNull
    public String getGid() {
        // Returns "" instead of null, as setGid may store null.
        return (gid != null) ? gid : "";
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    public String getGroupGid() {
        return groupGid;
    }

    public void setGroupGid(String groupGid) {
        this.groupGid = groupGid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return null;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColor(String color) {
        // Stays 0 when the string is null or cannot be parsed, so a bad value never throws to the
        // caller.
        int colorValue = 0;
        if (color != null) {
            try {
                colorValue = Color.parseColor(color);
            } catch (Exception e) {
                // Parse failures are only logged, and the color ends up 0.
                Logger.getDefault().loge("invalid color: " + color);
            }
        }
        setColor(colorValue);
    }

    public String getColorString() {
        // Alpha is dropped: 0xFF3366CC gives "#3366cc", and setColor with that string parses back
        // to an opaque 0xFF3366CC.
        return String.format(Locale.US, "#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color));
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

}
