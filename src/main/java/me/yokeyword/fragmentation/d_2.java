/*
 * Delegate built by an activity implementing b_2 to drive fragment navigation on that activity's
 * support FragmentManager. The constructor rejects anything that is not a FragmentActivity. l()
 * must run before i(), p(), q(), j() and f(), because it sets the g_2 helper e and the animator f
 * these use directly; before that they throw NullPointerException. A debug helper created in the
 * constructor receives a_2's mode value in l() and o().
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class d_2 {
    private b_2 a;
    private g_2 e;
    private FragmentAnimator f;
    private FragmentActivity b;
    private int g = 0;
    private me.yokeyword.fragmentation.debug.c_2 h;
    boolean c = false;
    boolean d = true;
    private FragmentManager g(){
        return b.getSupportFragmentManager();
    }
    public d_2(b_2 support){
        if(!(support instanceof FragmentActivity)){
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        this.a = support;
        this.b = (FragmentActivity)support;
        this.h = new me.yokeyword.fragmentation.debug.c_2(b);
    }
    /**
     * Returns true only while d is false; d starts true and the action queued by j() sets it back
     * to true.
     */
    public boolean d(MotionEvent motionEvent){
        if(!d){
            return true;
        }
        return false;
    }
    public int e(){
        return g;
    }
    public void n(){
        this.h.e();
    }
    public void o(Bundle outState){
        this.h.f(a_2.a().c());
    }
    public FragmentAnimator f(){
        return f.d();
    }
    public FragmentAnimator m(){
        return new DefaultVerticalAnimator();
    }
    public void l(Bundle bundle) {
        // Going through h() reuses a g_2 that h() already created instead of replacing it.
        e = h();
        f = a.q();
        h.d(a_2.a().c());
    }
    // handles the back press through the transaction action queue
    public void j(){
        // The back-press work runs when the helper's queue executes this action, not during the
        // call to j() itself.
        this.e.d.d(new me.yokeyword.fragmentation.queue.a_2(3) {
            @Override
            public void a() {
                if(!d_2.this.d){
                    d_2.this.d = true;
                }
                c_2 topF = f_2.c(d_2.this.g());
                // When e.h returns true for the top fragment nothing more happens; otherwise the
                // activity's own p() is called.
                if(d_2.this.e.h(topF)){
                    return;
                }else{
                    d_2.this.a.p();
                }
            }
        });
    }
    public g_2 h(){
        if(e == null){
            e = new g_2(a);
        }
        return e;
    }
    public void k(){
        // Pops when the back stack holds more than one entry; otherwise the activity finishes.
        if(g().getBackStackEntryCount()>1){
            p();
        }else{
            // ActivityCompat.finishAfterTransition lets a return transition play before finishing
            // on API levels that support it, and plainly finishes otherwise.
            androidx.core.app.ActivityCompat.finishAfterTransition(b);
        }
    }
    public void i(int containerId, int enterAnim, c_2... toFragments){
        e.n(g(), containerId, enterAnim, toFragments);
    }
    public void p(){
        e.o(g());
    }
    public void q(c_2 from, c_2 to){
        e.q(g(),from,to);
    }
}
