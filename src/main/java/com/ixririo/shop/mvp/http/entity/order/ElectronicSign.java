/*
 * Carries one signing record: its own id, member and transaction ids, a circle index and status, a
 * signed type, puzzle and prize ids, fake and signed flags, six image URLs and a creation time.
 * Values are only stored and returned, and nothing here decides which URL belongs to which state.
 * ElectronicSignCell gathers these records in its list.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;
import java.util.Date;

/**
 * 电签
 */

public class ElectronicSign implements Serializable {

    /**
     * Unset int fields read as 0 and unset booleans as false, so an absent value can't be told
     * apart from a real 0 or false. The class is Serializable; its only non-primitive types are
     * String and Date, which are serializable too.
     */
    private int id;
    private int member;
    private int transaction;
    private int circle_index;
    /**
     * circle_status is read through isCircle_status, while fake and electronic_signed use get
     * prefixes. JavaBeans introspection accepts both forms for a boolean, but callers must use
     * these exact names.
     */
    private boolean circle_status;
    private int signed_type;
    private int puzzle_image;
    private boolean fake;
    private int signed_prize;
    private boolean electronic_signed;
    /**
     * The image URLs come as two plain/signed pairs (null and signed_null, prize and signed_prize)
     * plus fake and puzzle URLs. Each is null until set, and none is filled from another.
     */
    private String null_image_url;
    private String signed_null_image_url;
    private String prize_image_url;
    private String signed_prize_image_url;
    private String fake_image_url;
    private String puzzle_image_url;
    /**
     * created is a mutable java.util.Date. The getter returns the same object the setter stored,
     * so changing it through either side changes this record.
     */
    private Date created;

    public int getId() {
        return id;
    }

    public int getMember() {
        return member;
    }

    public int getTransaction() {
        return transaction;
    }

    public int getCircle_index() {
        return circle_index;
    }

    public boolean isCircle_status() {
        return circle_status;
    }

    public int getSigned_type() {
        return signed_type;
    }

    public int getPuzzle_image() {
        return puzzle_image;
    }

    public boolean getFake() {
        return fake;
    }

    public int getSigned_prize() {
        return signed_prize;
    }

    public boolean getElectronic_signed() {
        return electronic_signed;
    }

    public String getNull_image_url() {
        return null_image_url;
    }

    public String getSigned_null_image_url() {
        return signed_null_image_url;
    }

    public String getPrize_image_url() {
        return prize_image_url;
    }

    public String getSigned_prize_image_url() {
        return signed_prize_image_url;
    }

    public String getFake_image_url() {
        return fake_image_url;
    }

    public String getPuzzle_image_url() {
        return puzzle_image_url;
    }

    public Date getCreated() {
        return created;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setTransaction(int transaction) {
        this.transaction = transaction;
    }

    public void setCircle_index(int circle_index) {
        this.circle_index = circle_index;
    }

    public void setCircle_status(boolean circle_status) {
        this.circle_status = circle_status;
    }

    public void setSigned_type(int signed_type) {
        this.signed_type = signed_type;
    }

    public void setPuzzle_image(int puzzle_image) {
        this.puzzle_image = puzzle_image;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }

    public void setSigned_prize(int signed_prize) {
        this.signed_prize = signed_prize;
    }

    public void setElectronic_signed(boolean electronic_signed) {
        this.electronic_signed = electronic_signed;
    }

    public void setNull_image_url(String null_image_url) {
        this.null_image_url = null_image_url;
    }

    public void setSigned_null_image_url(String signed_null_image_url) {
        this.signed_null_image_url = signed_null_image_url;
    }

    public void setPrize_image_url(String prize_image_url) {
        this.prize_image_url = prize_image_url;
    }

    public void setSigned_prize_image_url(String signed_prize_image_url) {
        this.signed_prize_image_url = signed_prize_image_url;
    }

    public void setFake_image_url(String fake_image_url) {
        this.fake_image_url = fake_image_url;
    }

    public void setPuzzle_image_url(String puzzle_image_url) {
        this.puzzle_image_url = puzzle_image_url;
    }

    /**
     * The Date passed in is kept by reference, not copied.
     */
    public void setCreated(Date created) {
        this.created = created;
    }
}
