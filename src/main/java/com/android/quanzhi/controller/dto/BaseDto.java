/*
 * Serializable root with no fields; subclasses inherit Serializable but not this serialVersionUID.
 */
package com.android.quanzhi.controller.dto;

import java.io.Serializable;

public class BaseDto implements Serializable {
	private static final long serialVersionUID = -1477339123114856396L;

}
