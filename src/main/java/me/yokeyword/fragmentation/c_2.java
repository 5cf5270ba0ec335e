/*
 * Interface with methods taking Bundle arguments, plus accessors returning an e_2, booleans and a
 * FragmentAnimator.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface c_2 {
    e_2 u();
    boolean a();
    void T();
    void h0();
    void S(Bundle bundle);
    void b0(Bundle bundle);
    void D0(int i, int i2, Bundle bundle);
    boolean p();
    FragmentAnimator q();
}
