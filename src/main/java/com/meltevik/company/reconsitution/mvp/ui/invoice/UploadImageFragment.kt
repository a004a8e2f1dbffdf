/*
 * Lets the user build a three-column grid of images, picked through the camera or gallery once
 * camera and storage permissions are granted, and hands the picks for the configured request code
 * to UploadImagesIntentService together with the folder. newInstance sets the configuration,
 * initData builds the grid and its click handling, and onActivityResult rebuilds the grid from
 * picker results. Deletions are broadcast as FolderPosition events on EventBus. The adapter's data
 * and selectList are kept index-aligned, so a grid position is also used as an index into the
 * previous picker selection.
 */
package com.meltevik.company.reconsitution.mvp.ui.invoice

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import com.meltevik.company.R
import com.meltevik.company.app.getPickedImagePaths
import com.meltevik.company.app.openCameraPicker
import com.meltevik.company.app.openGalleryPicker
import com.meltevik.company.mvp.model.entity.PhotoBean
import com.meltevik.company.mvp.ui.orgadmin.project.PhotoActivity
import com.meltevik.company.reconsitution.component.DaggerUploadImageComponent
import com.meltevik.company.reconsitution.event.FolderPosition
import com.meltevik.company.reconsitution.mvp.contract.DraftContract
import com.meltevik.company.reconsitution.mvp.model.entity.ImagesValue
import com.meltevik.company.reconsitution.mvp.presenter.UploadImagePresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.AddImgAdapter
import com.meltevik.company.reconsitution.mvp.ui.widget.photo.ItemDividerDecoration
import com.meltevik.company.reconsitution.mvp.ui.widget.photo.ListSelectDialog
import com.meltevik.company.reconsitution.module.UploadImageModule
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.cache.Cache
import com.jess.arms.integration.cache.CacheType
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import kotlinx.android.synthetic.main.fragment_upload_image.*

import org.simple.eventbus.EventBus

/**
 * Acts as the DraftView of its presenter, which is injected through setupFragmentComponent, and
 * shows the presenter's messages as toasts.
 */
class UploadImageFragment : BaseFragment<UploadImagePresenter>(), DraftContract.DraftView {
    private var cache: Cache<String, Any>? = null
    /**
     * Builds the activity-scoped cache on first call and reuses it afterwards, so ourActivity must
     * already be assigned when this is first called.
     */
    override fun provideCache(): Cache<String, Any> {
        if (cache == null) {
            cache = ArmsUtils.obtainAppComponentFromContext(ourActivity).cacheFactory().build(CacheType.ACTIVITY_CACHE) as Cache<String, Any>
        }
        return cache as Cache<String, Any>
    }

    /**
     * Assigned by newInstance and again from the host activity in onAttach, so a fragment
     * recreated by the system has it set before provideCache and initData use it.
     */
    private lateinit var ourActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            ourActivity = context
        }
    }

    /**
     * Rewritten by every resolveUploadPath call.
     */
    private var tempFile: File? = null
    private var subscriptions: CompositeDisposable? = null
    private var photoWidget: ListSelectDialog? = null
    /**
     * When true, the grid starts with the paths in selectedPaths and tapping a tile previews them
     * instead of showing only an add tile.
     */
    private var showPicture = false
    var imageAdapter: AddImgAdapter? = null
        private set
    /**
     * Option labels for the picker dialog; only position 0 (camera) and position 1 (gallery) are
     * handled in openPicker, so the last entry just dismisses.
     */
    private val pickerOptions = arrayOf("拍照", "从手机相册选择", "取消")
    private var requestCode = 1993
    private var folder = ""
    private var maxSelectNum = 9
    /**
     * Paths shown in preview mode; nullable because newInstance may pass null, in which case the
     * preview grid starts empty.
     */
    private var selectedPaths: ArrayList<String>? = arrayListOf()
    /**
     * LocalMedia items from the latest picker result, passed back to the picker so the earlier
     * choice stays preselected.
     */
    private var selectList: ArrayList<LocalMedia> = arrayListOf()
    var imageList: ArrayList<ImagesValue> = arrayListOf()
        private set
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(R.layout.fragment_upload_image, container, false)
    }

    /**
     * Runs after the view is inflated, so rvUploadImage exists here; the dialog and the adapter
     * are both created before any click can reach them.
     */
    override fun initData(bundle: Bundle?) {
        subscriptions = CompositeDisposable()
        val pickerList = ArrayList(pickerOptions.toList())
        val divider = ItemDividerDecoration(ourActivity)
        photoWidget = ListSelectDialog(ourActivity, pickerList, divider)

        rvUploadImage.layoutManager = GridLayoutManager(ourActivity, 3)
        val images = arrayListOf<ImagesValue>()
        // In preview mode each path becomes a SHOW_PICTURE item; otherwise the grid holds only the
        // CAMERA_PICTURE tile that opens the picker.
        if (showPicture) {
            selectedPaths?.forEach {
                images.add(ImagesValue("SHOW_PICTURE", "-1", it))
            }
        } else {
            images.add(ImagesValue("CAMERA_PICTURE", "-1", "-1"))
        }
        imageAdapter = AddImgAdapter(images, maxSelectNum)
        rvUploadImage.adapter = imageAdapter
        rvUploadImage.addOnItemTouchListener(object : OnItemChildClickListener() {

            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, childView: View?, position: Int) {
                // The adapter is assumed non-null and its items are assumed to be ImagesValue; a
                // null adapter here would throw.
                val value = adapter!!.data[position] as ImagesValue

                when (childView?.id) {
                    R.id.iv_add_img -> {
                        // Preview and picker are not exclusive: a preview tile opens
                        // PhotoActivity, and a CAMERA_PICTURE or ONLY_CAMERA tile also opens the
                        // picker dialog.
                        if (showPicture) {
                            openPhotoPreview(position, selectedPaths!!)
                        }

                        if (value.chooseType == "CAMERA_PICTURE" || value.chooseType == "ONLY_CAMERA") {
                            openPicker(selectList, PictureConfig.MULTIPLE, maxSelectNum, requestCode)
                        }
                    }
                    R.id.iv_delete -> {
                        // This casts the adapter's own list, so removing from it changes the
                        // adapter data in place before setNewData is called.
                        val imageList = adapter.data as ArrayList<ImagesValue>

                        //重新添加拍照，相册的标志
                        if (imageList[imageList.size - 1].chooseType != "CAMERA_PICTURE")
                            images.add(ImagesValue("CAMERA_PICTURE", "-1", "-1"))

                        imageList.removeAt(position)
                        // selectList is indexed by the same position as the grid, which holds only
                        // while both lists are in the same order; the grid has one more item (the
                        // trailing CAMERA_PICTURE tile) than selectList.
                        selectList.removeAt(position)

                        // Lets other screens drop the image at this position from the named
                        // folder.
                        EventBus.getDefault().post(FolderPosition(position, folder))

                        imageAdapter?.setNewData(imageList)
                    }
                }
            }
        })
    }


    /**
     * Wraps each path in a PhotoBean with empty desc and name, and starts PhotoActivity at the
     * tapped index.
     */
    private fun openPhotoPreview(position: Int, list: ArrayList<String>) {
        val photos = ArrayList<PhotoBean>()
        list.forEach {
            val bean = PhotoBean()
            bean.desc = ""
            bean.imgUrl = it
            bean.name = ""
            photos.add(bean)
        }

        val intent = Intent(mContext, PhotoActivity::class.java)
        // PhotoActivity reads the list under BUNDLE_1 and the start index under BUNDLE_2, so these
        // keys must match what it expects.
        intent.putExtra("BUNDLE_1", photos)
        intent.putExtra("BUNDLE_2", position)
        mContext.startActivity(intent)
    }

    private fun clearSubscriptions() {
        subscriptions?.clear()
    }

    /**
     * Parameters shadow the fields of the same names, so callers can open the picker with settings
     * other than the fragment's own.
     */
    fun openPicker(selectList: List<LocalMedia>, selectionMode: Int, maxSelectNum: Int, requestCode: Int) {
        //相机权限
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted ->
            if (granted) {
                KeyboardUtil.hideKeyboard(llFragmentUploadImage)
                // The listener is replaced on each call, so the dialog always uses the arguments
                // of the latest openPicker call.
                photoWidget?.setOnItemSelectListener(object : ListSelectDialog.OnItemSelectListener {
                    override fun onItemSelected(position: Int) {
                        if (position == 0) {
                            resolveUploadPath()
                            // resolveUploadPath runs once here so that tempFile is set before the
                            // camera starts, and again through the callback.
                            openCameraPicker(ourActivity, selectList, { resolveUploadPath() }).forResult(requestCode)
                        } else if (position == 1) {
                            openGalleryPicker(ourActivity, { resolveUploadPath() }, selectList, maxSelectNum)
                                    .selectionMode(selectionMode)
                                    .forResult(requestCode)
                        }
                    }
                })

                photoWidget?.showPopupWindow()
            } else {
                ArmsUtils.makeText(ourActivity, "拍照权限被拒绝，无法使用拍照功能")
            }
        }
    }

    /**
     * Names the file after the current time, for example 1700000000000.png. When external storage
     * is mounted, it creates <external>/<packageName>/upload if needed and returns that folder's
     * path; otherwise it returns the path of the file inside filesDir. Either way, tempFile is
     * left pointing at the new file name.
     */
    private fun resolveUploadPath(): String {
        val fileName = System.currentTimeMillis().toString() + ".png"
        //创建临时文件夹
        val tempFolder = File(Environment.getExternalStorageDirectory().absoluteFile,
                "${ourActivity.packageName}/upload")
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (!tempFolder.exists()) {
                tempFolder.mkdirs()
            }
            tempFile = File(tempFolder, fileName)
            tempFolder.path
        } else {
            tempFile = File(ourActivity.filesDir, fileName)
            tempFile!!.path
        }
    }

    /**
     * Uses reflection on the input method service to clear its cached views that belong to the
     * given context. Each field is read; a View from this context is set to null, and the first
     * View from another context stops the loop. Exceptions, such as a missing field, are
     * swallowed, so on other platform builds this does nothing.
     */
    private fun clearInputMethodLeak(context: Context?) {
        if (context == null) {
            return
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) ?: return
        val rootViewStr: Array<String?> = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        for (s in rootViewStr) {
            try {
                val rootViewFiled = imm.javaClass.getDeclaredField(s)
                if (!rootViewFiled.isAccessible) rootViewFiled.isAccessible = true
                val obj = rootViewFiled.get(imm)
                if (obj is View) {
                    if (obj.context == context) {
                        rootViewFiled[imm] = null
                    } else {
                        break
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Destroys and drops the presenter and the dialog, clears the subscriptions, and then clears
     * the input-method references to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestroy()
        mPresenter = null
        photoWidget = null
        clearSubscriptions()
        this.clearInputMethodLeak(ourActivity)
    }

    /**
     * Dagger builds the component with this fragment as the module's view and injects mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerUploadImageComponent.builder()
            .setAppComponent(appComponent)
            .setUploadImageModule(UploadImageModule(this))
            .build()
            .inject(this)
    }

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(reqCode: Int, resCode: Int, intent: Intent?) {
        super.onActivityResult(reqCode, resCode, intent)
        // imageList shares the adapter's backing list, so clear and addAll below rewrite the
        // adapter data before setNewData.
        imageList = imageAdapter!!.data as ArrayList<ImagesValue>

        // Results for 188 only refresh the grid and start no upload. -1 is Activity.RESULT_OK, so
        // cancelled picks leave the grid unchanged, here and for requestCode below.
        if (reqCode == 188) {
            if (resCode == -1) {
                selectList = ArrayList(PictureSelector.obtainMultipleResult(intent))
                val pathsValue: ArrayList<ImagesValue> = arrayListOf()
                getPickedImagePaths(intent).forEach {
                    pathsValue.add(ImagesValue("", it, ""))
                }

                // A pick replaces the whole grid instead of appending, because the picker returns
                // the full selection, including the items that were preselected.
                imageList.clear()
                imageList.addAll(pathsValue)

                //重新添加拍照，相册的标志，但是这里不能超过最大限制值
                imageList.add(ImagesValue("CAMERA_PICTURE", "-1", "-1"))

                val size = imageList.size
                // The add tile is kept only while there is room. With maxSelectNum 9, picking 9
                // images gives size 10 and removeAt(9) drops the add tile; picking 5 gives size 6
                // and the tile stays.
                if (size > maxSelectNum) {
                    imageList.removeAt(maxSelectNum)

                }

                imageAdapter?.setNewData(imageList)
            }
        } else {
            // Only the request code given to newInstance both refreshes the grid and starts an
            // upload.
            if (reqCode == requestCode && resCode == -1) {
                selectList = ArrayList(PictureSelector.obtainMultipleResult(intent))
                val pathsValue: ArrayList<ImagesValue> = arrayListOf()
                getPickedImagePaths(intent).forEach {
                    pathsValue.add(ImagesValue("", it, ""))
                }

                imageList.clear()
                imageList.addAll(pathsValue)

                //重新添加拍照，相册的标志
                imageList.add(ImagesValue("CAMERA_PICTURE", "-1", "-1"))

                val size = imageList.size
                if (size > maxSelectNum) {
                    imageList.removeAt(maxSelectNum)

                }

                imageAdapter?.setNewData(imageList)
                // The list passed to the service still ends with the CAMERA_PICTURE tile whenever
                // fewer than maxSelectNum images were picked.
                UploadImagesIntentService.start(ourActivity, imageList, folder)
            }
        }
    }

    /**
     * Not used by this fragment; data arrives through newInstance and picker results instead.
     */
    override fun setData(data: Any?) {

    }


    companion object {
        /**
         * Fields are set directly instead of through arguments, so the system recreating the
         * fragment restores only ourActivity (in onAttach) and the defaults: request code 1993,
         * max 9, empty folder, no preview mode.
         */
        fun newInstance(requestCode: Int, maxSelectNum: Int, activity: AppCompatActivity, folder: String,
                        showPicture: Boolean, selectedPaths: ArrayList<String>?): UploadImageFragment {
            return UploadImageFragment().apply {
                this.ourActivity = activity
                this.requestCode = requestCode
                this.folder = folder
                this.showPicture = showPicture
                this.maxSelectNum = maxSelectNum
                this.selectedPaths = selectedPaths
            }
        }
    }
}
