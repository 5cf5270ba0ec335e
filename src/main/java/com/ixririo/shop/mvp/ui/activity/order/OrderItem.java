package com.ixririo.shop.mvp.ui.activity.order;

/**
 * One row of the order timeline: the title (the status text, such as "Collected"), the time as
 * "yyyy-MM-dd HH:mm:ss", a note, and the marker kind (0 or 1 a circle, 2 the icon) drawn by
 * OrderDividerDecoration. Rows sort newest first.
 */
public class OrderItem implements Comparable<OrderItem> {

    private String title;
    private String time;
    private String content;
    private int status;

    public OrderItem(String title, String time, String content, int status) {
        this.title = title;
        this.time = time;
        this.content = content;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is the status text shown for the row.
     */
    public String getStatusText() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The time text sorts as the time itself, so the later row comes first; rows of the same time
     * keep their order.
     */
    @Override
    public int compareTo(OrderItem other) {
        return other.time.compareTo(time);
    }
}
