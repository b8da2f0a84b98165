package com.sylerel.medical.app.ui.features.search_by_images.ui

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sylerel.medical.app.BuildConfig
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.models.Title
import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventErrorMessageSearchByImageService
import com.sylerel.medical.app.events.EventStartSearchByImageService
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.ui.setSafeOnClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Dialog for searching by image. Every screen change goes through the view model: buttons, picker
 * and camera results, and bus events send SearchEvents, and renderState draws the SearchState it
 * emits.
 */
class SearchByImageDialog : DialogFragment() {

    companion object {
        const val TAG = "SearchByImageDialog"

        @JvmStatic
        fun newInstance(): SearchByImageDialog {
            return SearchByImageDialog()
        }
    }

    private lateinit var imageView: ImageView
    private lateinit var uploadImageButton: Button //загрузить изображение
    private lateinit var capturePhotoButton: Button //сделать фото
    private lateinit var searchByImageButton: Button //начать поиск
    private lateinit var searchResultsRecyclerView: RecyclerView
    // Добавляем экземпляр адаптера
    private lateinit var resultsAdapter: ResultsAdapter
    private lateinit var resultLayout: ViewGroup
    private lateinit var errorMessage: TextView

    private lateinit var progressLayout: ViewGroup

    internal val viewModel: SearchByImageViewModel by viewModels()

    // Регистрируем ActivityResultLaunchers
    //TakePicture - хочет что-то запихать в Uri. Поэтому мы должны заранее ему дать Uri, куда он этот файл запишет. Этот файл записывается в заранее подготовленный файл, который мы создаем через createImageFile()
    internal val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            //если успех, мы просто передаем Uri во viewModel
            val uri = viewModel.photoUri
            // photoUri stays null until launchCamera has set it, so a success with no stored Uri
            // is ignored.
            if (uri != null) {
                viewModel.handleEvent(SearchEvent.ImageSelected(uri))
            }
        } else {
            // Обработка ошибки или отмены
            viewModel.handleEvent(SearchEvent.SearchFailed(imageUri = null, error = getString(R.string.error_capture_image_failed)))

        }
    }
    //pickImage- это попросту результат выбора изображения
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // A null Uri from GetContent means nothing was picked. It becomes an error state
            // rather than being silently dropped.
            viewModel.handleEvent(SearchEvent.ImageSelected(uri))
        } else {
            // Обработка ошибки: изображение не выбрано
            val errorMessage = getString(R.string.error_select_image_failed)
            viewModel.handleEvent(SearchEvent.SearchFailed(imageUri = null, error = errorMessage))
        }
    }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Permission was just granted, so the camera can start without another check.
                launchCamera()
            } else {
                // Обработка запрета разрешения: показываем сообщение пользователю
                Log.d(TAG, "Camera permission denied by user.")
                val errorMessage = getString(R.string.error_camera_permission_denied)
                viewModel.handleEvent(SearchEvent.SearchFailed(imageUri = null, error = errorMessage))
            }
        }

    //проверяем разрешение на доступ к камере
    private fun checkCameraPermission() {
        when {
            // If the permission is already granted, no dialog is shown and the camera opens at
            // once.
            ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED -> {
                //разрешение уже предоставлено
                launchCamera()
            }
            // Both this branch and the else branch ask for the permission. The system decides
            // whether the user still sees a prompt.
            shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA) -> {
                // Здесь можно объяснить пользователю, зачем нужно разрешение
                requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
            else -> {
                // Запрашиваем разрешение
                requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
    }

    // Создаем файл для снимка с камеры
    internal fun createImageFile(): File {
        // Создаем файл в каталоге для изображений поиска
        val directory = File(requireContext().filesDir, "search_images")
        // The folder under filesDir may not exist on first use, and the file cannot be created
        // inside a missing folder.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // The millisecond timestamp gives each capture its own file name, so a new photo does not
        // overwrite the one currently shown.
        return File(directory, "JPEG_${System.currentTimeMillis()}.jpg")
    }

    private fun launchCamera() {
        // Creating the file and its Uri touches disk, so this runs on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            val imageFile = createImageFile()
            // The authority must match the FileProvider declared for this app, or getUriForFile
            // throws.
            val photoUri = FileProvider.getUriForFile(
                requireContext(),
                "${BuildConfig.APPLICATION_ID}.fileprovider",
                imageFile
            )
            // The Uri is stored before launch because the TakePicture callback only receives a
            // boolean.
            viewModel.photoUri = photoUri
            takePicture.launch(photoUri)
        }
    }

    private fun renderInitial() {
        // Проверка наличия камеры, с которой мы хотим работать
        val hasCamera =
            requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        // This only ever disables the button. renderError and renderResultsLoaded turn it back on
        // only when there is a camera.
        if (!hasCamera) {
            capturePhotoButton.isEnabled = false
        }
        // The initial state hides everything except the image and the two source buttons.
        errorMessage.visibility = View.GONE
        searchByImageButton.visibility = View.GONE
        resultLayout.visibility = View.GONE
        progressLayout.visibility = View.GONE
        searchByImageButton.isEnabled = true
    }

    private fun renderUploadingFile() {
        // The screen is reset first, and then the system picker opens. Its answer comes back
        // through pickImage.
        renderInitial()
        // Запускаем intent для выбора файла
        pickImage.launch("image/*")
    }

    private fun renderCapturingPhoto() {
        // The camera opens only after the permission check. Its result comes back through
        // takePicture.
        renderInitial()
        //запускаем процесс получения картинки с камеры (при этом, мы сначала проверяем, дал ли пользователь приложению доступ к камере)
        checkCameraPermission()
    }

    private fun renderImageLoaded(imageUri: Uri?) {
        setImageUri(imageUri)
        searchByImageButton.visibility = View.VISIBLE
        resultLayout.visibility = View.GONE
        progressLayout.visibility = View.GONE
        searchByImageButton.isEnabled = true
    }

    /**
     * While loading, both source buttons are disabled so a new image cannot replace the one being
     * searched.
     */
    private fun renderLoading(imageUri: Uri?) {
        progressLayout.visibility = View.VISIBLE
        uploadImageButton.isEnabled = false
        capturePhotoButton.isEnabled = false
        searchByImageButton.visibility = View.GONE
        resultLayout.visibility = View.GONE
        errorMessage.visibility = View.GONE
        setImageUri(imageUri)
    }

    private fun renderError(imageUri: Uri?, message: String) {
        uploadImageButton.isEnabled = true
        capturePhotoButton.isEnabled = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        // Search stays enabled only when an image is available to retry with.
        searchByImageButton.isEnabled = imageUri != null
        setImageUri(imageUri)
        errorMessage.text = message
        errorMessage.visibility = View.VISIBLE
        resultLayout.visibility = View.GONE
        progressLayout.visibility = View.GONE
    }

    private fun renderResultsLoaded(imageUri: Uri?, results: List<Title>) {
        uploadImageButton.isEnabled = true
        capturePhotoButton.isEnabled = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        searchByImageButton.visibility = View.GONE
        progressLayout.visibility = View.GONE
        errorMessage.visibility = View.GONE
        setImageUri(imageUri)
        resultLayout.visibility = View.VISIBLE
        resultsAdapter.updateData(results)
    }

    private fun setImageUri(imageUri: Uri?) {
        // The placeholder is set first so an old picture is not left showing while Glide loads, or
        // when the Uri is null.
        imageView.setImageResource(R.drawable.ic_image_24)
        if (imageUri != null) {
            Glide.with(requireActivity())
                .load(imageUri)
                .into(imageView)
        }
    }

    /**
     * The when branches cover all SearchState types. A new state type has to be handled here.
     */
    fun renderState(state: SearchState) {
        when (state) {
            is SearchState.Initial -> renderInitial()
            is SearchState.UploadingFile -> renderUploadingFile()
            is SearchState.CapturingPhoto -> renderCapturingPhoto()
            is SearchState.ImageLoaded -> renderImageLoaded(state.imageUri)
            is SearchState.Loading -> renderLoading(state.imageUri)
            is SearchState.ResultsLoaded -> renderResultsLoaded(state.imageUri, state.results)
            is SearchState.Error -> renderError(state.imageUri, state.message)
        }
    }

    //ErrorMessageSearchByImageService - переводит нас в Error
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    fun eventErrorMessageSearchByImageServiceHandler(event: EventErrorMessageSearchByImageService) {
        // Sticky events are delivered on a background thread, including one posted before this
        // dialog registered.
        Log.d(TAG, "EventErrorMessageSearchByImageService: ${event.message}")
        // Очищаем sticky-событие, чтобы оно не интерферировало
        EventBus.getInstance().removeStickyEvent(EventErrorMessageSearchByImageService::class.java)
        // Переводим в состояние SearchState.Error
        viewModel.handleEvent(SearchEvent.SearchFailed(imageUri = null, error = event.message))
    }

    //StartSearchByImageService - переводит нас в Loading
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    fun eventStartSearchByImageServiceHandler(event: EventStartSearchByImageService) {
        // Same sticky handling as the error handler, but this one moves the screen to Loading.
        Log.d(TAG, "EventStartSearchByImageService")

        // Очищаем sticky-событие, чтобы оно не интерферировало
        EventBus.getInstance().removeStickyEvent(EventStartSearchByImageService::class.java)
        // 1. Запускаем корутину для самого сервиса
        lifecycleScope.launch(Dispatchers.IO) { // Или другой диспатчер
            val startSearchService = SearchByImageService(
                this@SearchByImageDialog.requireActivity(),
                event.uri!!.path!!
            )
        }
        //2. Переводим viewModel в состояние Loading
        viewModel.handleEvent(SearchEvent.SearchStarted)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Регистрируем EventBus
        EventBus.register(this)

        //проверяем, ландшафтный ли нам надо показать layout или портретный (на всякий случай)
        val orientation = resources.configuration.orientation
        // The layout is chosen from the orientation at creation time. Each orientation has its own
        // layout file.
        val rootView = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Ландшафтное расположение
            inflater.inflate(R.layout.search_by_image_dialog_two_column, container, false)
        } else {
            // Портретное расположение (по умолчанию)
            inflater.inflate(R.layout.search_by_image_dialog, container, false)
        }

        imageView = rootView.findViewById(R.id.captured_image_view)

        uploadImageButton = rootView.findViewById(R.id.button_upload_image)
        // The 300 ms throttle keeps a double tap from launching the picker twice.
        uploadImageButton.setSafeOnClickListener(300) { viewModel.handleEvent(SearchEvent.UploadImageClicked) }

        capturePhotoButton = rootView.findViewById(R.id.button_capture_image)
        capturePhotoButton.setSafeOnClickListener(300) { viewModel.handleEvent(SearchEvent.CapturePhotoClicked) }

        searchByImageButton = rootView.findViewById<Button>(R.id.button_search_by_image)
        // The search starts only through the gate: scanner active, else the rewarded offer.
        searchByImageButton.setSafeOnClickListener(300, StartSearchClickHandler(this))

        // Инициализируем RecyclerView
        resultsAdapter = ResultsAdapter(mutableListOf()) // Инициализируем адаптер пустым списком
        searchResultsRecyclerView = rootView.findViewById(R.id.search_results_list)
        resultLayout = rootView.findViewById(R.id.result_layout)

        errorMessage = rootView.findViewById(R.id.errors_message)
        progressLayout = rootView.findViewById(R.id.progress_layout)

        // Обработчик закрытия диалога
        val closeIcon: View = rootView.findViewById(R.id.close_button)
        // The close icon only dismisses the dialog and sends no event to the view model.
        closeIcon.setOnClickListener { dismiss() }

        return rootView
    }

    override fun onDestroy() {
        // Отменяем регистрацию от EventBus
        EventBus.unregister(this)
        super.onDestroy()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // The window is stretched to the full display size, so the dialog covers the screen.
        dialog?.window?.setLayout(width, height)

        // Инициализируем и наблюдаем ViewModel
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // With launchWhenResumed, collection pauses while the dialog is not resumed, so state
            // is rendered only while it is visible. The repository is attached first.
            ObserveSearchStateCoroutine(this@SearchByImageDialog)()
        }

        // Настройка RecyclerView
        searchResultsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        searchResultsRecyclerView.adapter = resultsAdapter
    }
}
