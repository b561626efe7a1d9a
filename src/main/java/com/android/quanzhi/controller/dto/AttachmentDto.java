/*
 * Adds no state; it is only a distinct serializable type over BaseDto.
 */
package com.android.quanzhi.controller.dto;

public class AttachmentDto extends BaseDto {
}
