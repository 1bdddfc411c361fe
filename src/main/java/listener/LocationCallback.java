/*
 * Receives a location result: onSuccess with the position, or onFailure with the reason.
 */
package listener;

import com.pelronix.base.bean.LocationBean;
import com.pelronix.base.bean.LocationFailBean;

/**
 * Result of a location request.
 */
public interface LocationCallback {

    void onSuccess(LocationBean locationBean);

    void onFailure(LocationFailBean locationFailBean);
}
