package cn.bingoogolapple.qrcode.core;

/** Stand-in for BGAQRCode's BarcodeType (not served in this version by any registry): which codes a scanner reads. */
public enum BarcodeType {
    ONLY_QR_CODE
}
