package app.model;

import app.model2.BlogArticleAccessors;

import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Persisted article model; accessors come from c1 and read or write the fields one to one.
 */
public class BlogArticle extends io.realm.RealmObject implements BlogArticleAccessors {

    /**
     * The id is the primary key.
     */
    @PrimaryKey
    public String id;
    public Boolean active;
    public String applicationId;
    public String applicationVersionId;
    public String author;
    public String bodyHtml;
    public Date createDate;
    public ContactRecord image;
    public String link;
    public String menuId;
    public io.realm.RealmList<LabelEntry> tags;
    public String title;
    public Date updateDate;

    /**
     * Tags are not reset here and keep their default null.
     */
    public BlogArticle() {
        this.id = null;
        this.active = null;
        this.applicationId = null;
        this.applicationVersionId = null;
        this.author = null;
        this.bodyHtml = null;
        this.createDate = null;
        this.image = null;
        this.link = null;
        this.menuId = null;
        this.title = null;
        this.updateDate = null;
    }

    @Override
    public String toString() {
        // Strings are quoted in the output while ids, flags, dates and the image print bare.
        return "BlogArticle{" +
                "id='" + a() + '\'' +
                ", active=" + l() +
                ", applicationId=" + u() +
                ", applicationVersionId=" + G() +
                ", author='" + Z1() + '\'' +
                ", bodyHtml='" + H() + '\'' +
                ", createDate=" + e() +
                ", image=" + z() +
                ", link='" + M() + '\'' +
                ", menuId='" + s() + '\'' +
                ", tags=" + O() +
                ", title='" + d() + '\'' +
                ", updateDate=" + f() +
                '}';
    }

    @Override
    public void A(ContactRecord value) {
        this.image = value;
    }

    @Override
    public void E(String value) {
        this.applicationVersionId = value;
    }

    @Override
    public String G() {
        return this.applicationVersionId;
    }

    @Override
    public String H() {
        return this.bodyHtml;
    }

    @Override
    public void L(io.realm.RealmList value) {
        this.tags = value;
    }

    @Override
    public String M() {
        return this.link;
    }

    @Override
    public void N(String value) {
        this.link = value;
    }

    @Override
    public io.realm.RealmList O() {
        return this.tags;
    }

    @Override
    public void T(String value) {
        this.bodyHtml = value;
    }

    @Override
    public String Z1() {
        return this.author;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public void b(String value) {
        this.id = value;
    }

    @Override
    public void c(String value) {
        this.title = value;
    }

    @Override
    public String d() {
        return this.title;
    }

    @Override
    public Date e() {
        return this.createDate;
    }

    @Override
    public Date f() {
        return this.updateDate;
    }

    @Override
    public void g(Date value) {
        this.updateDate = value;
    }

    @Override
    public void h(Date value) {
        this.createDate = value;
    }

    @Override
    public void k(Boolean value) {
        this.active = value;
    }

    @Override
    public Boolean l() {
        return this.active;
    }

    @Override
    public String s() {
        return this.menuId;
    }

    @Override
    public void t(String value) {
        this.menuId = value;
    }

    @Override
    public String u() {
        return this.applicationId;
    }

    @Override
    public void x(String value) {
        this.applicationId = value;
    }

    @Override
    public ContactRecord z() {
        return this.image;
    }

    @Override
    public void z3(String value) {
        this.author = value;
    }
}
