/*
 * Immutable result; the constructor copies three builder fields and casts two of them, so a wrong
 * type there throws ClassCastException at construction.
 */
package app.consent;

import com.bumptech.glide.manager.w_2;

public final class ConsentResponse {
    public final BranchFilter branchFilter;
    public final boolean flag;
    public final String text;

    public ConsentResponse(w_2 builder) {
        this.flag = builder.c;
        this.text = (String) builder.d;
        this.branchFilter = (BranchFilter) builder.b;
    }
}
