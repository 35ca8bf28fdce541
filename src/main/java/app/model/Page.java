/*
 * Realm-persisted page record keyed by a string id, whose children list holds pages of the same
 * type, so pages form a tree. The accessor methods from PageAccessors and CategoryRealmInterface
 * each read or write one field directly, and equality and hashing depend only on the id.
 */
package app.model;

import app.model2.CategoryRealmInterface;
import app.model2.PageAccessors;

import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Page extends io.realm.RealmObject implements PageAccessors, CategoryRealmInterface {

    /**
     * The primary key. k7 sets it and Q2 returns it, and equals and hashCode read it through Q2.
     */
    @PrimaryKey
    public String id;
    public String description;
    /**
     * hidden, published and featured are boxed Booleans, so null stays distinct from false; W4, l
     * and l5 return them as they are.
     */
    public Boolean hidden;
    public Date publishDate;
    public Date expiryDate;
    public String slug;
    public String summary;
    /**
     * Holds pages of the same type, so pages can nest to any depth. I0 replaces the list and k0
     * returns it as a raw list.
     */
    public io.realm.RealmList<Page> children;
    public String url;
    public String seoTitle;
    public Boolean published;
    public String templateName;
    public ContactRecord thumbnail;
    public Boolean featured;
    /**
     * A primitive, so unlike the boxed flags it defaults to false and is never null; P sets it and
     * isPinned reads it.
     */
    public boolean pinned;

    public Page() {

    }

    /**
     * Compares through Q2 rather than the field, so a Realm-managed proxy compares its stored id.
     * Two pages whose ids are both null count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Page page = (Page) o;
        return Q2() != null ? Q2().equals(page.Q2()) : page.Q2() == null;
    }

    @Override
    public int hashCode() {
        // Hashes the id, or gives 0 when the id is null, which keeps it consistent with equals.
        int result = Q2() != null ? Q2().hashCode() : 0;

        return result;
    }

    @Override
    public void A(ContactRecord value) {
        this.thumbnail = value;
    }

    @Override
    public String s() {
        return this.seoTitle;
    }

    @Override
    public void y7(Boolean value) {
        this.hidden = value;
    }

    @Override
    public String F8() {
        return this.url;
    }

    @Override
    public void I0(io.realm.RealmList value) {
        this.children = value;
    }

    @Override
    public void r3(String value) {
        this.url = value;
    }

    @Override
    public void P(boolean value) {
        this.pinned = value;
    }


    @Override
    public void q0(String value) {
        this.summary = value;
    }

    @Override
    public String Q2() {
        return this.id;
    }


    @Override
    public Boolean l() {
        return this.published;
    }

    @Override
    public String z0() {
        return this.summary;
    }

    @Override
    public boolean isPinned() {
        return this.pinned;
    }

    @Override
    public Date f() {
        return this.expiryDate;
    }

    @Override
    public void g(Date value) {
        this.expiryDate = value;
    }

    @Override
    public void h(Date value) {
        this.publishDate = value;
    }

    @Override
    public Date e() {
        return this.publishDate;
    }

    @Override
    public void P0(String value) {
        this.slug = value;
    }

    @Override
    public String getSlug() {
        return this.slug;
    }

    @Override
    public void G6(Boolean value) {
        this.featured = value;
    }

    @Override
    public io.realm.RealmList k0() {
        return this.children;
    }

    @Override
    public void k7(String value) {
        this.id = value;
    }

    @Override
    public Boolean l5() {
        return this.featured;
    }

    @Override
    public Boolean W4() {
        return this.hidden;
    }

    @Override
    public void i(String value) {
        this.description = value;
    }

    @Override
    public void t(String value) {
        this.seoTitle = value;
    }

    @Override
    public String I() {
        return this.templateName;
    }

    @Override
    public void J(String value) {
        this.templateName = value;
    }

    @Override
    public void k(Boolean value) {
        this.published = value;
    }

    @Override
    public ContactRecord getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public String j() {
        return this.description;
    }
}
