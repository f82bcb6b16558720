/*
 * A RecyclerView adapter that runs in one of two modes, set by the constructor that was called.
 * The five-argument constructor sets mode 0, which shows EMI bank rows with a plan list that can
 * be expanded. The three-argument constructor sets mode 1, which shows service rows with a title
 * and a logo. onCreateViewHolder and onBindViewHolder both branch on mode, so the holder type
 * created for a mode is the one cast back when binding. The untyped fields hold different objects
 * in each mode, and binding overwrites some of them, so those fields reflect the last row bound.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption
import com.cashfree.pg.ui.R
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.dialog.EmiBottomSheetFragment
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r
import com.cashfree.pg.ui.hidden.utils.BankImageUrls
import com.google.firebase.messaging.v
import com.nornenix.BeansLib.ServiceBean
import com.nornenix.DrawableIds
import com.nornenix.LayoutIds
import com.nornenix.MainActivity
import com.nornenix.ViewIdResources
import com.nornenix.adpter.ImageRowHolder
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Locale

class l : RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * A CFTheme in mode 0, cast back when EMI holders are created; a String in mode 1, where it is
	 * not read again.
	 */
	val theme: Any?
	
	var orderDetailsOrDir: Any? = null
	
	val items : ArrayList<Any>
	
	/**
	 * Mode 1 keeps the Context here for resource lookups; mode 0 starts with an empty list that
	 * each expanded bind replaces with that row's copied plan list.
	 */
	var contextOrEmiDetails : Any? = null
	
	/**
	 * Mode 0 holds the checkout activity, which may be null; mode 1 sets it on each bind to that
	 * row's logo file.
	 */
	var activityOrLogoFile : Any? = null
	
	/**
	 * Mode 0 keeps the bottom sheet listener; mode 1 creates a MainActivity here, through which
	 * logo requests are sent.
	 */
	var listenerOrMainActivity : Any? = null
	
	// 0 binds EMI bank rows, 1 binds service logo rows
	val mode: Int
	
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show once
	 * the adapter is notified.
	 */
	constructor(
		context: Context,
		items: ArrayList<Any>,
		theme: String
	) {
		this.mode = 1
		this.contextOrEmiDetails = context
		this.items = items
		this.theme = theme
		this.listenerOrMainActivity = MainActivity()
	}
	/**
	 * Copies the given options into a new list, so later changes to the caller's list do not reach
	 * this adapter.
	 */
	constructor(
		theme: CFTheme,
		details: OrderDetails,
		items: ArrayList<out Any>,
		activity: CashfreeNativeCheckoutActivity?,
		listener: EmiBottomSheetFragment?
	) {
		this.mode = 0
		this.items = ArrayList()
		this.contextOrEmiDetails = ArrayList<Any>()
		this.theme = theme
		this.orderDetailsOrDir = details
		this.items.clear()
		this.items.addAll(items)
		this.activityOrLogoFile = activity
		this.listenerOrMainActivity = listener
	}
	
	/**
	 * Both modes report the size of items.
	 */
	override fun getItemCount(): Int {
		return when (mode) {
			0 -> items.size
			else -> items.size

		}
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (mode) {
			0 -> {
				// The cast holds because onCreateViewHolder creates an EmiBankViewHolder in mode
				// 0.
				val emiViewHolder = holder as EmiBankViewHolder
				val rawPosition = position
				val item = items[rawPosition] as EmiPaymentOption
				val url = BankImageUrls.getUrlFromKey(
					item.emiOption.nick.lowercase(Locale.getDefault()),
					"128/"
				)
				
				item.emiOption.name?.let {
					// Hyphens are removed and a space followed by EMI in any letter case is cut,
					// so "Some Bank EMI" shows as "Some Bank" and "X-Bank emi" as "XBank"; when
					// the name is null the view keeps its previous text.
					emiViewHolder.bankName.text = it.replace("-", "").replace(" [eE][mM][iI]".toRegex(),"")
				}
				
				emiViewHolder.bankImage.loadUrl(
					url,
					R.drawable.cf_ic_bank_placeholder
				)
				
				// The flag is reset on every bind, before the expanded state is read.
				item.resetEmiCardDetailViewAddedFlag()
				val detailRecyclerView = emiViewHolder.detailRecyclerView
				if (item.isEmiPlanViewExpanded) {
					emiViewHolder.setExpanded(true)
					val emiCardDetail = item.emiDetailInfo
					// The detail list is copied, so the detail adapter works on its own list
					// and item.emiDetailInfo is not changed through it.
					val emiCardDetailTemp = ArrayList(emiCardDetail)
					// After several binds, this field holds the list of the last expanded row
					// bound, which need not be a visible row.
					contextOrEmiDetails = emiCardDetailTemp
					val orderCurrency = (orderDetailsOrDir as OrderDetails).orderCurrency
					// The cast allows null, which is what the constructor stores when it gets no
					// activity.
					val checkoutActivity = activityOrLogoFile as CashfreeNativeCheckoutActivity?
					val adapter = EmiOptionHolder(
						emiViewHolder.theme,
						item.emiOption,
						emiCardDetailTemp,
						orderCurrency
					)
					// The same copied list object is given to both the detail adapter and this
					// callback.
					adapter.callback = v(
						checkoutActivity,
						item,
						emiCardDetailTemp,
						adapter,
						13
					)
					detailRecyclerView.layoutManager =
						LinearLayoutManager(emiViewHolder.itemView.context, RecyclerView.VERTICAL, false)
					detailRecyclerView.adapter = adapter
					
					val decoration = emiViewHolder.decoration
					if (decoration != null) {
						// The decoration is removed before being added again, so rebinding the
						// same holder does not stack duplicate dividers.
						detailRecyclerView.removeItemDecoration(decoration)
						val dividerDrawable = emiViewHolder.dividerDrawable
						// Without a divider drawable, the decoration keeps the drawable it already
						// had.
						if (dividerDrawable != null) {
							decoration.setDrawable(dividerDrawable)
						}
						detailRecyclerView.addItemDecoration(decoration)
					}
				} else {
					// Collapsed rows drop the detail adapter of this holder, so the list shared
					// through contextOrEmiDetails, which belongs to the last expanded row, is
					// left untouched.
					emiViewHolder.setExpanded(false)
					if (detailRecyclerView.adapter != null) {
						detailRecyclerView.adapter = null
					}
				}
				
				// The position is captured at bind time and handed to the click listener.
				emiViewHolder.bankInfoLayout.setOnClickListener(b(rawPosition, 1, this))
			}
			else -> {

				// The cast holds because mode 1 holders are created as ImageRowHolder.
				holder as ImageRowHolder
				val serviceBean: ServiceBean = items.get(position) as ServiceBean
				holder.titleView.text = serviceBean.serviceName
				val mainActivity = listenerOrMainActivity as MainActivity
				// Pictures folder when external storage is mounted, else the data directory
				orderDetailsOrDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_PICTURES
				) else Environment.getDataDirectory()
				// The drawable name is "img" plus the service id, for example id 42 gives "img42".
				val imgName = "img" + serviceBean.serviceId
				val context = contextOrEmiDetails as Context
				// getIdentifier returns 0 when no drawable has that name, which sends the bind to
				// the file or request branches below.
				val id = context.resources.getIdentifier(
					imgName,
					"drawable",
					context.getPackageName()
				)
				val dir = orderDetailsOrDir as File?
				val logoFile = File(
					androidx.browser.trusted.a.p(
						StringBuilder().append(dir!!.absoluteFile
							.toString()).append('/').append(kotlin.jvm.a.m).append('/'),
						serviceBean.serviceId,
						".jpg"
					)
				)
				activityOrLogoFile = logoFile
				val logoImageView = holder.imageView
				// Logo sources are tried in order: the bundled drawable, then the cached jpg file,
				// else the not-available image plus a logo request.
				if (id != 0) {
					Picasso.get().load(id).fit()
						.placeholder(DrawableIds.npic_imagenotavailable)
						.error(DrawableIds.npic_imagenotavailable).into(logoImageView)
				} else if (logoFile.exists()) {
					Picasso.get().load(activityOrLogoFile as File).fit()
						.placeholder(DrawableIds.npic_imagenotavailable)
						.error(DrawableIds.npic_imagenotavailable).into(logoImageView)
				} else {
					// Any exception from the load or the request is printed, and the bind goes on.
					try {
						Picasso.get().load(DrawableIds.npic_imagenotavailable).fit()
							.placeholder(DrawableIds.npic_imagenotavailable)
							.error(DrawableIds.npic_imagenotavailable).into(logoImageView)
						mainActivity.callSoapService(
							"<REQTYPE>NPWAGSLO</REQTYPE><SID>" + serviceBean.serviceId + "</SID>",
							"NPWA_GetServiceLogo", context, com.google.android.play.integrity.internal.ja(
								6,
								this,
								serviceBean
							)
						)
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
				// The listener is built from this adapter and the bound bean.
				holder.rowView.setOnClickListener(r(10, this, serviceBean))
			}
		}

	}

	/**
	 * viewType is ignored, and mode alone picks the layout; both branches inflate without
	 * attaching to parent.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (mode) {
			0 -> {
				val view = LayoutInflater.from(parent.context).inflate(R.layout.cf_dialog_item_emi_bank, parent, false)
				// This cast holds only because the mode 0 constructor stores a CFTheme.
				EmiBankViewHolder(view, theme as CFTheme)
			}
			else -> {
				val view =
					LayoutInflater.from(parent.context).inflate(LayoutIds.np_linearlayout_row, parent, false)

				// Create ViewHolder and initialize its views
				val holder = ImageRowHolder(view).apply {
					imageView = view.findViewById(ViewIdResources.item_image)
					titleView = view.findViewById(ViewIdResources.item_text)
					rowView = view
				}
				holder
			}

		}
	}
}
