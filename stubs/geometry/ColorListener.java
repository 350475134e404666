package geometry;

/**
 * Stand-in for the map layer's colour callback of a region (RegionRequest.colorListener): told
 * the ARGB colour of each new download state.
 */
public interface ColorListener {

    void onColorChanged(int color);
}
