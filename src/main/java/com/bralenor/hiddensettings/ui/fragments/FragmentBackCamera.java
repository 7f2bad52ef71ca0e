package com.bralenor.hiddensettings.ui.fragments;

import views.ViewFinder;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.hiddensettings.R;

import java.util.ArrayList;

import models.InfoRow;

import bindings.FragmentListBinding;

import adapters.InfoAdapter;

/**
 * Shows details of the camera at index 0 of the camera id list as labelled rows. Rows are built
 * once in onCreate and are only handed to the adapter in onViewCreated, which runs after it.
 */
public class FragmentBackCamera extends Fragment {

    public String[] cameraIds;
    public CameraManager cameraManager;
    public CameraCharacteristics characteristics;
    public FragmentListBinding binding;
    public ArrayList<InfoRow> rows;
    public InfoAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the try block so that the list exists even when reading the camera fails.
        // In that case it may be empty or only partly filled.
        rows = new ArrayList<>();

        cameraManager = (CameraManager) requireActivity().getSystemService(Context.CAMERA_SERVICE);

        try {
            // Index 0 needs at least one camera id. With an empty list no row is shown.
            cameraIds = cameraManager.getCameraIdList();
            if (cameraIds.length == 0) {
                return;
            }
            characteristics = cameraManager.getCameraCharacteristics(cameraIds[0]);

            // Row order here is the order shown on screen. getMegapixelInfo queries its own
            // CameraManager and leaves the characteristics field untouched.
            rows.add(new InfoRow(getResources().getString(R.string.resolution), getMegapixelInfo()));
            // Reads the same camera again and stores the result in the characteristics field. The
            // helper methods below all read that field.
            rows.add(new InfoRow(getResources().getString(R.string.flash), "" + (characteristics = cameraManager.getCameraCharacteristics(cameraIds[0])).get(CameraCharacteristics.FLASH_INFO_AVAILABLE).booleanValue()));
            rows.add(new InfoRow(getResources().getString(R.string.focusModes), getFocusModes()));
            rows.add(new InfoRow(getResources().getString(R.string.sceneModes), getSceneModes()));
            // Only the first listed focal length is shown.
            float arr[] = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            rows.add(new InfoRow(getResources().getString(R.string.FocalLenght), arr[0] + " mm"));
            rows.add(new InfoRow(getResources().getString(R.string.AntiBanding), getAntiBandingModes()));
            rows.add(new InfoRow(getResources().getString(R.string.thumbnailSize), getThumbnailSizes()));
            rows.add(new InfoRow(getResources().getString(R.string.imageRes), getImageResolutions()));
            rows.add(new InfoRow(getResources().getString(R.string.videoRes), getVideoResolutions()));

        } catch (CameraAccessException e) {
            // On an access failure, the rows added so far stay in the list and are still
            // displayed.
            e.printStackTrace();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_back_cam_info, container, false);
        // Fails fast with the resource name when the layout has no recycler under this id.
        RecyclerView parent = ViewFinder.findChildViewById(view, R.id.backcamRecycler);
        if (parent == null) {
            String resourceName = view.getResources().getResourceName(R.id.backcamRecycler);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        this.binding = new FragmentListBinding((FrameLayout) view, parent, 0);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Wraps the rows list filled in onCreate.
        adapter = new InfoAdapter(rows, 0);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    /*
     * Method to calculate and return megapixel information from the camera
     *
     * @return String containing the megapixel information
     * @throws CameraAccessException if camera access fails
     */
    public final String getMegapixelInfo() throws CameraAccessException {
        CameraManager manager = (CameraManager) requireActivity().getSystemService(Context.CAMERA_SERVICE);
        String camId = manager.getCameraIdList()[0];
        CameraCharacteristics characteristics = manager.getCameraCharacteristics(camId);
        // The float cast makes the product a float, so it cannot overflow int. Example: 4000 x
        // 3000 = 12,000,000 pixels; divided by 1,000,000 that is 12.
        int megaPixels = Math.round(((float) characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE).getWidth()
                * characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE).getHeight()
        ) / 1000000.0f);
        // Yields text such as " 12MP(4000 X 3000)", with a leading space.
        return " " + megaPixels + "MP(" + characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE).getWidth() + " X "
                + characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE).getHeight() + ")";
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /*
     * Method to retrieve and format anti-banding mode information
     *
     * @return String containing anti-banding mode information
     */
    public final String getAntiBandingModes() {
        StringBuilder antiBandingModes = new StringBuilder();
        int availableAntiBandingModes[] = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
        // Each reported mode is used directly as an index, so the order must match the camera2
        // constants OFF=0, 50HZ=1, 60HZ=2, AUTO=3. Any other value would throw.
        String arr[] = {"off", "50hz", "60hz", "auto"};

        for (int antiBandingMode : availableAntiBandingModes
        ) {
            antiBandingModes.append(arr[antiBandingMode]).append("\n");
        }

        return antiBandingModes.toString();
    }
    /*
     * Method to retrieve and format available focus modes
     *
     * @return String containing available focus mode information
     */

    public final String getFocusModes() {
        StringBuilder availableFocusModes = new StringBuilder();
        // Indexed by the camera2 AF mode constants, OFF=0 through EDOF=5, so the order of this
        // table must not change.
        String arr[] = {"off", "auto", "macro", "continuous video", "continuous picture", "edof"};
        int[] focusModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        for (int focusMode : focusModes) {
            availableFocusModes.append(arr[focusMode]).append("\n");
        }
        return availableFocusModes.toString();
    }

    /*
     * Method to retrieve and format available image resolutions
     *
     * @return String containing available image resolution information
     */
    public final String getImageResolutions() {
        StringBuilder availableImageResolutions = new StringBuilder();
        // Each line is written height first, then width.
        android.util.Size[] imageResolutions = characteristics.get(CameraCharacteristics
                .SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG);
        for (android.util.Size imageResolution : imageResolutions) {
            availableImageResolutions.append(imageResolution.getHeight()).append(" x ").append(imageResolution.getWidth()).append("\n");
        }
        return availableImageResolutions.toString();
    }

    /*
     * Method to retrieve and format available scene modes
     *
     * @return String containing available scene mode information
     */
    public final String getSceneModes() {
        StringBuilder availableSceneModes = new StringBuilder();
        String arr[] = {"face priority", "action", " portrait", "landscape", "night", "night portrait",
                "theatre", "beach", "snow", "sunset", "steady photo", "fireworks", "sports", "party", "candle light"
                , "barcode", "speed video", "hdr"};
        int[] sceneModes = characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES);
        for (int i = 0; i < sceneModes.length; i++) {
            if (sceneModes[i] >= 1 && sceneModes[i] <= 18) { // arr[k] names scene mode k + 1; 0 (disabled) has no name
                availableSceneModes.append(arr[sceneModes[i] - 1]).append("\n");
            }
        }
        return availableSceneModes.toString();
    }

    /*
     * Method to retrieve and format available thumbnail sizes
     *
     * @return String containing available thumbnail size information
     */
    public final String getThumbnailSizes() {
        StringBuilder availableThumbnailSizes = new StringBuilder();
        android.util.Size thumbnailSizes[] = characteristics.get(CameraCharacteristics.JPEG_AVAILABLE_THUMBNAIL_SIZES);
        boolean header = false;

        // The first entry is skipped. camera2 sorts thumbnail sizes by increasing area, so that
        // entry is the 0 x 0 size meaning no thumbnail.
        for (android.util.Size thumbnailSize : thumbnailSizes
        ) {
            if (!header) {
                header = true;
            } else {
                availableThumbnailSizes.append(thumbnailSize.getHeight()).append(" x ").append(thumbnailSize.getWidth()).append("\n");
            }

        }
        return availableThumbnailSizes.toString();
    }

    /*
     * Method to retrieve and format available video resolutions
     *
     * @return String containing available video resolution information
     */
    public final String getVideoResolutions() {
        StringBuilder availableVideoResolutions = new StringBuilder();
        // YUV_420_888 output sizes are what this screen lists as video resolutions.
        android.util.Size[] videoSizes = characteristics.get(CameraCharacteristics
                .SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.YUV_420_888);
        for (android.util.Size videoSize : videoSizes
        ) {
            availableVideoResolutions.append(videoSize.getHeight()).append(" x ").append(videoSize.getWidth()).append("\n");
        }
        return availableVideoResolutions.toString();
    }
}
