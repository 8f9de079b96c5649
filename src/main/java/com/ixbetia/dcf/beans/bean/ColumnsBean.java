/*
 * Describes one news column by id, name and an int type, with value equality so lists of columns
 * can be searched and compared by content. It is Serializable, so it can be put into an Intent or
 * a Bundle.
 */
package com.ixbetia.dcf.beans.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * 栏目; type 2 is an area column.
 */
public class ColumnsBean implements Serializable {

    private int id;
    private String name;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 按值比较 (id, name, type)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ColumnsBean)) return false;
        ColumnsBean that = (ColumnsBean) o;
        // Two beans match only when id, type and name all match. Name goes through Objects.equals,
        // so two null names count as equal instead of throwing.
        return id == that.id && type == that.type && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal beans share a hash. Keep the
        // two methods in step when a field is added.
        return Objects.hash(id, name, type);
    }
}
