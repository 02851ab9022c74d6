package com.ixlevio.entity;

import com.ixlevio.base.other.ApiEntity;

/**
 * A whole reply whose data nobody reads: only code (1 = done) and msg count (postDelOrder).
 */
public class BaseResponse extends ApiEntity<Object> {
}
