package com.obravik.home_module.ui.their.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import java.util.Map;

/**
 * Contract between the screens of this package and EvaluationScorePresenter:
 * the presenter sends each request and hands the result back through showResult/showError.
 */
public interface IEvaluationScoreContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IPresenter<IEvaluationScoreContract.View> {
        void evaluateAreaOrgRankList(Map jsonObjectID, String atlasId);

        void evaluateProjectRankList(Map jsonObjectID, String atlasId);

        void evaluateScoreBarChart(Map jsonObjectID, String atlasId);

        void evaluateTypeScoreList(Map jsonObjectID, String atlasId);

        void getQualityCheckSelector(Map param, String atlasId);
    }
}
