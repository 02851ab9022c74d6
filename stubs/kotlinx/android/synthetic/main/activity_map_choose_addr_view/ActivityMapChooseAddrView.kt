// Stand-in for the views that the kotlin-android-extensions compiler plugin (removed from Kotlin)
// made for layout activity_map_choose_addr_view: each property finds the view of the same id,
// which the layout must hold.
package kotlinx.android.synthetic.main.activity_map_choose_addr_view

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.ixlevio.R

val Activity.mapView: MapView get() = findViewById<MapView>(R.id.mapView)!!
val Activity.rvMapList: RecyclerView get() = findViewById<RecyclerView>(R.id.rvMapList)!!
val Activity.tvCity: TextView get() = findViewById<TextView>(R.id.tvCity)!!
val Activity.tvLocal: TextView get() = findViewById<TextView>(R.id.tvLocal)!!
val Activity.tvLocalInfo: TextView get() = findViewById<TextView>(R.id.tvLocalInfo)!!
val Activity.tvChoose: TextView get() = findViewById<TextView>(R.id.tvChoose)!!
val Activity.etSearch: EditText get() = findViewById<EditText>(R.id.etSearch)!!
val Activity.fill_map_back_back_relativelayout: RelativeLayout get() = findViewById<RelativeLayout>(R.id.fill_map_back_back_relativelayout)!!
val Activity.fill_map_back_imageview: ImageView get() = findViewById<ImageView>(R.id.fill_map_back_imageview)!!
val Activity.ll_to_search_enter: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_to_search_enter)!!
