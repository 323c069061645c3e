/*
 * Drives a logo editing screen built around one BeautifyImageView. The preview is sized to an
 * aspect ratio taken from the launch intent, and four tabs set an integer edit mode, swap the
 * bottom panel and push a background, colored text, sticker or crop setting into the image view.
 * editMode is the state the tabs and the color picker share: it decides whether a picked color
 * becomes text or a solid background. Stickers come from launch extras or from a request-code-200
 * result, and saving needs a storage permission grant before the image is written, its path
 * recorded and the screen closed.
 */
package com.lormerex.zz.logotb.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.muzhi.camerasdk.library.utils.PhotoUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.lormerex.zz.logotb.R
import com.lormerex.zz.logotb.ViewIds
import com.lormerex.zz.logotb.adapter.BackgroundAdapter
import com.lormerex.zz.logotb.adapter.ColorAdapter
import com.lormerex.zz.logotb.ad.AdBaseActivity
import com.lormerex.zz.logotb.base.BaseFragment
import com.lormerex.zz.logotb.entity.MediaModel
import com.lormerex.zz.logotb.entity.PictureModel
import com.lormerex.zz.logotb.fragment.CropRatioFragment
import com.lormerex.zz.logotb.preset.DensityUtils
import com.lormerex.zz.logotb.preset.ImageUtils
import com.lormerex.zz.logotb.preset.LogoPresets
import com.lormerex.zz.logotb.view.BeautifyImageView
import com.lormerex.zz.logotb.view.ColorPickerDialog
import com.lormerex.zz.logotb.view.DividerItemDecoration
import com.yyx.beautifylib.view.CropImageView

import org.jetbrains.anko.textColorResource

class HbActivity : AdBaseActivity() {
    /**
     * Current tab code: 1 for the colored-text tab, 2 for the tab that opens SuckActivity, 3 for
     * backgrounds, 4 for cropping. It starts at 1, matching the first tab.
     */
    private var editMode = 1
    /**
     * Fragment last placed in fl_picture_edit. updateFragment reads it to hide the previous
     * fragment when a different one is shown.
     */
    private var currentFragment : BaseFragment? = null
    /**
     * Created on the first visit to the crop tab and reused afterwards, so updateFragment shows
     * the same instance instead of adding a second one.
     */
    private var cropFragment : CropRatioFragment? =null

    override fun getLayoutId(): Int = R.layout.activity_hb

    /**
     * Tab listeners are bound before anything else. The preview size listener is registered before
     * the first layout pass so that it can read the measured width.
     */
    override fun initViews() {
        bindTabListeners()
        // A missing "type" extra falls back to ratio code 1, the square preview.
        initPreviewSize(intent.getIntExtra("type",1))
        findViewById<QMUITopBarLayout>(ViewIds.topbar).apply {
            setTitle("logo制作")
            addLeftBackImageButton().setOnClickListener{ finish() }
            addRightTextButton("保存",R.id.top_bar_right_image).setOnClickListener {
               onSaveClick()
            }

        }
        setupPanel()
        // The launch intent may preselect a sticker: "pos" picks the icon group and "flag" the
        // index inside it, the same lookup onActivityResult uses.
        if (intent.hasExtra("pos")) {
            val position = intent.getIntExtra("pos", 0)
            val flag = intent.getIntExtra("flag", 0)
            val icons = LogoPresets.getIconsForType(position)
            val iconRes = icons[flag]
            addSticker(iconRes)
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_color).setOnClickListener{
            showColorPicker()
        }
        findViewById<QMUIAlphaImageButton>(ViewIds.qib_pics).setOnClickListener {
            PickerMediaActivity.start(
                mActivity as ComponentActivity,
                1,
                object : PickerMediaActivity.OnPickListener {
                    override fun onPicked(mediaList: ArrayList<MediaModel>) {
                        // Only the first entry is used; the picker is asked for one item, and an
                        // empty list would throw here.
                        val media = mediaList[0]
                        val bitmap = PhotoUtils.getBitmap(media.path)
                        findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).setImage(bitmap)
                    }
                })
        }
        showAd()
        showBanner(findViewById(ViewIds.fl_container))
    }
    fun addSticker(resId:Int) {
        findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).addSticker(resId)
    }
    /**
     * Hides the ratio panel, turns crop mode off on the image view and clears the selected state
     * of the third tab.
     */
    fun hideCropPanel(){
        findViewById<FrameLayout>(ViewIds.fl_picture_edit).visibility=View.GONE
        findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).isCrop(false)
        findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit3).isSelected=false
    }
   /**
    * The panel is closed and crop mode switched off before crop() runs on the image view.
    */
   fun cropImage() {
        hideCropPanel()
        findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).crop()
    }
    fun getEditMode() = editMode
    fun setCropMode(mode: CropImageView.CropMode){
         findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).setCropMode(mode)
    }
    fun setEditMode(mode: Int) {
        editMode = mode
    }
    /**
     * Each call builds a fresh adapter from getBgImages and replaces whatever list the
     * RecyclerView was showing.
     */
    fun initBackgroundList(){
        val bgImages = LogoPresets.getBgImages()
        val adapter = BackgroundAdapter(bgImages)

        findViewById<RecyclerView>(ViewIds.rv).let {
            it.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val bgdImages = LogoPresets.getBgdImages()
            // The click position indexes getBgdImages rather than the thumbnail list, so both
            // lists must line up entry by entry.
            val resId = bgdImages[position]
            val bitmap = ImageUtils.drawableToBitmap(getDrawable(resId))
            findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).setImage(bitmap)
            adapter.setSelectedPosition(position)
        }
    }
    /**
     * ratioCode picks the preview's aspect ratio. Codes 1 to 7 each register a one-shot pre-draw
     * listener, and any other code leaves the layout untouched.
     */
    private fun initPreviewSize(ratioCode:Int){
        // The first full background is shown at once, so the preview is never empty while it is
        // being resized.
        var picIcon= LogoPresets.getBgdImages()[0]
        @Suppress("DEPRECATION")
        findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).setImage(ImageUtils.drawableToBitmap(getDrawable(picIcon)))
        val relativeLayout=  findViewById<RelativeLayout>(ViewIds.rlall)
        // Resize the preview area to the chosen aspect ratio once its width is known
        when (ratioCode) {
            // The width is only known once layout has run, so the resize happens just before the
            // first draw. The listener removes itself first so it fires once, and returning true
            // lets that draw go ahead.
            1 -> relativeLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val view = findViewById<RelativeLayout>(ViewIds.rlall)
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    val params = view.layoutParams
                    params.height = view.width
                    view.layoutParams = params
                    return true
                }
            })

            2 -> relativeLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val view = findViewById<RelativeLayout>(ViewIds.rlall)
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    val params = view.layoutParams

                    // Integer math taken as a 2:3 portrait. For example, width 1080 gives height
                    // 1080/2*3 = 1620. If that is taller than the current height, the width
                    // shrinks to 1080/3*2 = 720 and the height stays as it is.
                    val height = view.width / 2 * 3
                    // Compares against the container's own height before the change, which keeps
                    // the portrait ratios inside the space layout gave it.
                    if (height > findViewById<RelativeLayout>(ViewIds.rlall).height) {
                        params.width = view.width / 3 * 2
                    } else {
                        params.height = height
                    }
                    view.layoutParams = params
                    return true
                }
            })
            3 -> relativeLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val view = findViewById<RelativeLayout>(ViewIds.rlall)
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    val params = view.layoutParams
                    // 3:4 portrait. Division truncates first, so width 1000 gives 333*4 = 1332,
                    // not 1333.
                    val height = view.width / 3 * 4
                    if (height > findViewById<RelativeLayout>(ViewIds.rlall).height) {
                        params.width = view.width / 4 * 3
                    } else {
                        params.height = height
                    }
                    view.layoutParams = params
                    return true
                }
            })
            4 -> relativeLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val view = findViewById<RelativeLayout>(ViewIds.rlall)
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    val params = view.layoutParams
                    // 9:16 portrait. Width 1080 gives 120*16 = 1920; if that does not fit, the
                    // width becomes 1080/16*9 = 67*9 = 603.
                    val height = view.width / 9 * 16
                    if (height > findViewById<RelativeLayout>(ViewIds.rlall).height) {
                        params.width = view.width / 16 * 9
                    } else {
                        params.height = height
                    }
                    view.layoutParams = params
                    return true
                }
            })
            5 -> relativeLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val view = findViewById<RelativeLayout>(ViewIds.rlall)
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    val params = view.layoutParams
                    // Code 5: the height becomes two thirds of the width (1080 gives 720). If even
                    // that exceeds the current height, the width is set to width/2*3 instead.
                    val height = view.width / 3 * 2
                    if (height > findViewById<RelativeLayout>(ViewIds.rlall).height) {
                        params.width = view.width / 2 * 3
                    } else {
                        params.height = height
                    }
                    view.layoutParams = params
                    return true
                }
            })
            6 -> relativeLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val view = findViewById<RelativeLayout>(ViewIds.rlall)
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    val params = view.layoutParams
                    // Code 6: the height becomes three quarters of the width (1080 gives 810),
                    // with the same fallback shape as code 5.
                    val height = view.width / 4 * 3
                    if (height > findViewById<RelativeLayout>(ViewIds.rlall).height) {
                        params.width = view.width / 3 * 4
                    } else {
                        params.height = height
                    }
                    view.layoutParams = params
                    return true
                }
            })
            7 -> relativeLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val view = findViewById<RelativeLayout>(ViewIds.rlall)
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    val params = view.layoutParams
                    // Code 7 has no fit check: width 1080 gives 1080/16 = 67, then 67*9 = 603 as
                    // the height.
                    val height = view.width / 16 * 9
                    params.height = height
                    view.layoutParams = params
                    return true
                }
            })

        }
        // The worker thread only hands the work straight back to the main thread, so getDrawable
        // and setImage still run on the UI thread.
        Thread{
            runOnUiThread {
                val pif= LogoPresets.getBgdImages()[0]
                @Suppress("DEPRECATION")
                var bitmap: Bitmap? = ImageUtils.drawableToBitmap(getDrawable(pif))
                 // The first background is applied a second time 100 ms after posting. The local
                 // reference is cleared once it has been handed over.
                 findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).postDelayed({
                     findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).setImage(bitmap)
                     bitmap=null
                 },100)
            }
         }.start()
    }
    /**
     * Builds a show-or-add transaction for fl_picture_edit and hides the previously current
     * fragment. Showing the same fragment twice does not hide it.
     */
    private fun updateFragment(fragment: BaseFragment) {
        println("updateFragment: $fragment")
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            ft.show(fragment)
        } else {
            ft.add(R.id.fl_picture_edit, fragment)
        }
        if (currentFragment != null && currentFragment !=fragment) {
            ft.hide(currentFragment!!)
        }
        // currentFragment changes right away, even though the commit below runs 100 ms later.
        currentFragment = fragment
        // Committing and revealing the container happen together in the delayed block, so the
        // panel never shows without its fragment.
        findViewById<FrameLayout>(ViewIds.fl_picture_edit).postDelayed({
                ft.commit()
                findViewById<FrameLayout>(ViewIds.fl_picture_edit).visibility = View.VISIBLE
            },100)
    }
    /**
     * Resets all four tabs to the unselected color and icons, then restyles only the tapped view.
     * The reset must come first, or it would overwrite the selected style.
     */
    fun updateTabStyle(view: QMUIAlphaTextView, drawable: Drawable) {
       findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit1).textColorResource = R.color.hbtvu
       findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit2).textColorResource = R.color.hbtvu
        findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit3).textColorResource = R.color.hbtvu
        findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit4).textColorResource = R.color.hbtvu
        val wzDrawable=this.resources.getDrawable(R.mipmap.ic_wzu)
        wzDrawable.setBounds(0,0,wzDrawable.minimumWidth,wzDrawable.minimumHeight)
        findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit1).setCompoundDrawables(null, wzDrawable, null, null)
        val scDrawable=this.resources.getDrawable(R.mipmap.ic_scu)
        // All four reset icons take their bounds from the first icon's minimum size, so they
        // render at the same size.
        scDrawable.setBounds(0,0,wzDrawable.minimumWidth,wzDrawable.minimumHeight)
        findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit2).setCompoundDrawables(null, scDrawable, null, null)
        val bjDrawable=this.resources.getDrawable(R.mipmap.ic_bju)
        bjDrawable.setBounds(0,0,wzDrawable.minimumWidth,wzDrawable.minimumHeight)
        findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit3).setCompoundDrawables(null, bjDrawable, null, null)
        val cjDrawable=this.resources.getDrawable(R.mipmap.ic_cju)
        cjDrawable.setBounds(0,0,wzDrawable.minimumWidth,wzDrawable.minimumHeight)
        findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit4).setCompoundDrawables(null, cjDrawable, null, null)
        // The caller passes the selected icon with its bounds already set; setCompoundDrawables
        // draws nothing for a drawable without bounds.
        view.setCompoundDrawables(null, drawable, null, null)
        view.textColorResource = R.color.hbtv
    }
    /**
     * Each listener sets the mode, toggles the picture and color buttons and the list, restyles
     * the tabs, and then shows an ad.
     */
    private fun bindTabListeners() {
        findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit1).setOnClickListener {
            setEditMode(1)
            findViewById<QMUIAlphaImageButton>(ViewIds.qib_pics).visibility=View.GONE
            findViewById<QMUIAlphaImageButton>(ViewIds.qib_color).visibility=View.VISIBLE
            findViewById<RecyclerView>(ViewIds.rv).visibility=View.VISIBLE
            var drawable=this.resources.getDrawable(R.mipmap.ic_wzs)
            drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            updateTabStyle(findViewById(ViewIds.cb_picture_edit1),drawable)
            // Entering the text tab rebuilds the color list every time, which drops any earlier
            // selection.
            initColorList()
            showAd()
        }

        findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit2).setOnClickListener {
            findViewById<QMUIAlphaImageButton>(ViewIds.qib_pics).visibility=View.GONE
            findViewById<QMUIAlphaImageButton>(ViewIds.qib_color).visibility=View.GONE
            findViewById<RecyclerView>(ViewIds.rv).visibility=View.GONE
            setEditMode(2)
            var drawable=this.resources.getDrawable(R.mipmap.ic_scs)
            drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            updateTabStyle(findViewById(ViewIds.cb_picture_edit2),drawable)
            findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).isPaint(false)
            findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).isCrop(false)
            // Request code 200 is the only one onActivityResult handles, and it turns the returned
            // pos and flag into a sticker.
            var intent=Intent(this,SuckActivity::class.java)
            intent.putExtra("flagtype",2)
            startActivityForResult(intent,200)
            showAd()
        }

        findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit3).setOnClickListener {
            findViewById<QMUIAlphaImageButton>(ViewIds.qib_pics).visibility=View.VISIBLE
            findViewById<QMUIAlphaImageButton>(ViewIds.qib_color).visibility=View.VISIBLE
            findViewById<RecyclerView>(ViewIds.rv).visibility=View.VISIBLE
            setEditMode(3)
            var drawable=this.resources.getDrawable(R.mipmap.ic_bgs)
            drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            updateTabStyle(findViewById(ViewIds.cb_picture_edit3),drawable)
            initBackgroundList()
            showAd()
        }

        findViewById<QMUIAlphaTextView>(ViewIds.cb_picture_edit4).setOnClickListener {
            findViewById<QMUIAlphaImageButton>(ViewIds.qib_pics).visibility=View.GONE
            findViewById<QMUIAlphaImageButton>(ViewIds.qib_color).visibility=View.GONE
            findViewById<RecyclerView>(ViewIds.rv).visibility=View.GONE
            setEditMode(4)
            var drawable=this.resources.getDrawable(R.mipmap.ic_cjs)
            drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            updateTabStyle(findViewById(ViewIds.cb_picture_edit4),drawable)
            // Lazily creates the crop fragment, which receives this activity to call back into,
            // for example hideCropPanel, cropImage and setCropMode.
            if (cropFragment==null){
                cropFragment= CropRatioFragment(this@HbActivity)
            }
            updateFragment(cropFragment!!)
            // Painting is switched off and cropping on, after the fragment swap has been
            // scheduled.
            findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).isPaint(false)
            findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).isCrop(true)
            showAd()
        }

    }


    /**
     * Only request 200 with RESULT_OK and a non-null intent adds a sticker. Missing extras default
     * to 0, so the first icon of group 0 is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==200){
            if (resultCode==RESULT_OK){
                data?.let {
                    val position = it.getIntExtra("pos", 0)
                    val flag = it.getIntExtra("flag", 0)
                    val icons = LogoPresets.getIconsForType(position)
                    val iconRes = icons[flag]
                    addSticker(iconRes)
                }
            }
        }
    }
    /**
     * Tapping a swatch marks it selected and opens the text dialog with that color resolved from
     * its resource id.
     */
    fun initColorList(){
        val colors = LogoPresets.getColors()
        val adapter= ColorAdapter(colors)
        findViewById<RecyclerView>(ViewIds.rv).let {
            it.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
           adapter.setSelectedPosition(position)
           showTextInputDialog(resources.getColor(LogoPresets.getColors()[position]))
        }
    }
    /**
     * The dialog stays open until trimmed input is non-empty. A text sticker in the passed color
     * is added only on confirm.
     */
    fun showTextInputDialog(color: Int) {
       val builder=  QMUIDialog.EditTextDialogBuilder(mActivity)
         builder.setPlaceholder("请输入内容")
        builder.setInputType(InputType.TYPE_CLASS_TEXT)
        builder.addAction("取消", QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() })
        builder.addAction("确定", object : QMUIDialogAction.ActionListener {
            override fun onClick(dialog: QMUIDialog, index: Int) {
                 val input: EditText=builder.editText
                 val text=input.text.toString().trim()
                // Whitespace-only input counts as empty, so it shows a toast and the dialog stays
                // open.
                if (text.isNotEmpty()){
                    findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).addTextSticker(text, color)
                    dialog.dismiss()
                }else{
                    Toast.makeText(mActivity, "请输入内容",Toast.LENGTH_SHORT).show()
                }
            }

        })
       builder.show()
    }


    /**
     * The picker starts on colora4. A picked color becomes a text dialog in mode 1 or a solid
     * background in mode 3, and is ignored in modes 2 and 4.
     */
    fun showColorPicker(){
        ColorPickerDialog()
            .setColor(R.color.colora4)
            .setOnColorListener { selectedColor ->
                when (getEditMode()) {
                    1 -> showTextInputDialog(selectedColor)
                    3 -> {
                        // An 800 by 800 RGB_565 bitmap filled with the color stands in as the
                        // background. RGB_565 has no alpha channel, so any transparency in the
                        // color is dropped.
                        val bitmap=  Bitmap.createBitmap(800,800, Bitmap.Config.RGB_565)
                        bitmap.eraseColor(selectedColor)
                        findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).setImage(bitmap)
                    }
                }

            }
            .show(supportFragmentManager,"color_picker")
    }
    /**
     * Runs once from initViews. Calling it again would stack another 10 dp white divider
     * decoration on the list.
     */
    private fun setupPanel() {
        findViewById<RecyclerView>(ViewIds.rv)
            .addItemDecoration(DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL
                ,DensityUtils.dpToPx(mActivity,10f),
                resources.getColor(R.color.white)))

    }
    private fun showPermissionDialog(){
         // The message embeds the activity title. The button sends the user to the system
         // permission screen, not back into the save flow.
         findViewById<QMUIEmptyView>(ViewIds.empty_view).show(false,"未授予访问存储权限，无法访问本地$title！无法保存图片,", "", "去授权") {
            requestStoragePermission()
        }
    }
    private fun requestStoragePermission() {
        XXPermissions.startPermissionActivity(this,Permission.MANAGE_EXTERNAL_STORAGE)
    }
    /**
     * The base savePicture runs first; the image is then written only after
     * MANAGE_EXTERNAL_STORAGE is granted.
     */
    override fun savePicture() {
        super.savePicture()
        XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
          .request(object : OnPermissionCallback {
              override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                  // A partial grant is treated like a denial and shows the permission prompt
                  // instead of saving.
                  if (allGranted){
                      // Stickers are locked and crop mode turned off before save(), so the saved
                      // image does not capture an unfinished crop or movable stickers.
                      findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).stickerLocked(true)
                      findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).isCrop(false)
                      val file=findViewById<BeautifyImageView>(ViewIds.biv_picture_edit).save()
                      val model=PictureModel().apply {
                          setPath(file)
                      }
                      // The saved path is stored as a PictureModel record before the success
                      // toast, and then the activity closes.
                      model.save()
                      Toast.makeText(mActivity,"保存成功！",Toast.LENGTH_LONG).show()
                      finish()
                  }else{
                      showPermissionDialog()
                  }
              }

              override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                  showPermissionDialog()
              }

          })
    }
}
