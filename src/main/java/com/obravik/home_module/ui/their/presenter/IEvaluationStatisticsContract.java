package com.obravik.home_module.ui.their.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.Map;

/**
 * Contract between the screens of this package and EvaluationStatisticsPresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IEvaluationStatisticsContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IEvaluationStatisticsContract.View> {
        void getDailyEvaluateScore(Map jsonObjectID, String atlasId);

        void getQualityCheckSelector(String atlasId);

        void getQualityEvaluateTypeSelector(String atlasId);

        void getQualityProjectLocalSelector(String atlasId);

        void getQualityStaticList(Map jsonObjectID, String atlasId);
    }
}
