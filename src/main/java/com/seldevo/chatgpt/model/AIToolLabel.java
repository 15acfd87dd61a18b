/*
 * A serializable text label with a flag for whether it is selected.
 */
package com.seldevo.chatgpt.model;

import java.io.Serializable;

public class AIToolLabel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String mLabel;
    public boolean mSelected;
}
