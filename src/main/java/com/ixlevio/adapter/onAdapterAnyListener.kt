/*
 * Declares an empty callback type that PositionAdapter accepts through setAdapterClickListener.
 */
package com.ixlevio.adapter

interface onAdapterAnyListener {

}
