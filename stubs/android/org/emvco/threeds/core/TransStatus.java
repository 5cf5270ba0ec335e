package org.emvco.threeds.core;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's transaction status values (not served by any registry).
 */
public enum TransStatus {
    Y, N, U, A, C, D, R, I
}
