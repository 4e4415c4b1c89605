package com.galmevio.shifu.view.adapter.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.entities.Award
import com.galmevio.shifu.view.event_manager.EventManager
import javax.inject.Inject

/** One award: its image and how many times it was earned; a tap passes the award to [onClick]. */
class AwardViewHolder(itemView: View, private val onClick: (Award) -> Unit) : RecyclerView.ViewHolder(itemView) {
    @Inject lateinit var mEventManager: EventManager

    init {
        App.getComponent().inject(this)
    }

    fun bind(award: Award) {
        itemView.findViewById<ImageView>(R.id.imgAward).setImageResource(award.imageRes)
        itemView.findViewById<TextView>(R.id.tvAwardCount).text = "× ${award.count}"
        itemView.setOnClickListener { onClick(award) }
    }
}
