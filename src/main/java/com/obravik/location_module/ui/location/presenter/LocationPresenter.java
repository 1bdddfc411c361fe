/*
 * Presenter for the location screen that turns view requests into encrypted HTTP calls and hands
 * each reply back to the view. Each request builds or receives an HttpParams map, encrypts it with
 * ECodeUtils.encryptionCode, gets an Observable from the shared HttpService, and passes it to
 * Api.setSubscribe with an optional loading dialog and a ProgressSubscriberCallBack. On success
 * the view's showResult receives the reply's module plus a string code, so one view method can
 * tell the replies apart. Every error path calls showError, and most also raise a toast. Callbacks
 * recheck isViewAttached because replies can arrive after the view has gone, while getView() is
 * used unchecked when a request starts, so requests must be made while the view is attached.
 */
package com.obravik.location_module.ui.location.presenter;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.FacTypeCountListBean;
import com.obravik.network_library.model.GroupVehCountListBean;
import com.obravik.network_library.model.OrgEmpCountListBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.EmpClockInBean;
import com.obravik.network_library.model.location.GetEmpWorkDetailsBean;
import com.obravik.network_library.model.location.GetLocateSearchBean;
import com.obravik.network_library.model.location.GetRangeSysDicBean;
import com.obravik.network_library.model.location.GetWorkGridBean;
import com.obravik.network_library.model.location.GetWorkGridDetailsBean;
import com.obravik.network_library.model.location.QualityAreasInfoBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;
import io.reactivex.Observable;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract's presenter side; getView and isViewAttached are not declared here and
 * come from BasePresenter.
 */
public class LocationPresenter extends BasePresenter<ILocationContract.View> implements ILocationContract.Presenter {
	/**
	 * Service obtained once in the constructor; every request method builds its Observable from
	 * it.
	 */
	HttpService service;
	/**
	 * Result codes passed as the second argument of showResult, so the receiver can tell which
	 * request a module belongs to.
	 */
	public static final String codeVehLocation = "20";
	public static final String codeFacilityList = "42";
    public static final String codeCarType = "40";
	public static final String codeCarList = "41";
    public static final String codeEmpLocation = "codeEmpLocation";
    public static final String codeOrgEmpCountList = "codeOrgEmpCountList";
    public static final String codeAddAttention = "codeAddAttention";
    public static final String codeFacTypeCountList = "codeFacTypeCountList";
    public static final String codeGroupVehCountList = "codeGroupVehCountList";
	
	/**
	 * Resolves the service at construction, before any request method can dereference it.
	 */
	public LocationPresenter() {
		service = Api.getInstance().getAPIService();
	}

	@Override
	public void getVehLocation(HttpParams params) {
		// Posts the caller's params, encrypted, to VEH_LOCATION with getDialog(false); the
		// CarLocationBean list comes back under codeVehLocation.
		Api.setSubscribe(service.getVehLocation(URLs.VEH_LOCATION,
				ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(false),
				new ProgressSubscriberCallBack<Response<List<CarLocationBean>>>() {

					@Override
					public void onSuccess(Response<List<CarLocationBean>> t) {
						// The reply may arrive after the view detached, so the view is only
						// touched while it is still attached.
						if(isViewAttached())
							getView().showResult(t.module, codeVehLocation);
					}

					@Override
					public void onError(ApiException e) {
						// Reports the server's display message both as a toast and to the view.
						if(isViewAttached()){
							ToastUtils.show(e.getDisplayMessage());
							getView().showError(e.getDisplayMessage());
						}
					}

					@Override
					public void onFailure() {
						// onFailure carries no ApiException, so the view receives an empty message
						// instead.
						if(isViewAttached()){
							getView().showError("");
						}
					}
				});
	}

	@Override
	public void getFacilityList(HttpParams params) {
		// Same flow as getVehLocation, against FACILITY_LIST, with the FacilityInfoBean list
		// tagged codeFacilityList.
		Api.setSubscribe(service.queryFacility(URLs.FACILITY_LIST,ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(false),
				new ProgressSubscriberCallBack<Response<List<FacilityInfoBean>>>() {

					@Override
					public void onSuccess(Response<List<FacilityInfoBean>> t) {
						if(isViewAttached())
							getView().showResult(t.module, codeFacilityList);
					}

					@Override
					public void onError(ApiException e) {
						if(isViewAttached()){
							ToastUtils.show(e.getDisplayMessage());
							getView().showError(e.getDisplayMessage());
						}
					}

					@Override
					public void onFailure() {
						if(isViewAttached()){
							getView().showError("");
						}
					}
				});
	}

    @Override
    public void getEventKlmyList(String particularsType) {
        // Delegates entirely to the static helper, passing this presenter and the type unchanged.
        PresenterHelper.loadEventList(this, particularsType);
    }


    @Override
    public void getRangeSysDic(String code) {
        // Here code plays three roles: it seeds HttpParams, it is the URL handed to the service,
        // and it tags the result, so a caller passing URL X receives showResult(module, X).
        HttpParams params = new HttpParams(code);
        // Passes null instead of a view dialog and overrides no onFailure, unlike getVehLocation;
        // errors reach the view without a toast.
        Api.setSubscribe(service.getRangeSysDic(code, ECodeUtils.encryptionCode(params.getMap())), null,
                new ProgressSubscriberCallBack<Response<GetRangeSysDicBean>>() {
                    @Override
                    public void onSuccess(Response<GetRangeSysDicBean> t) {
                        if(isViewAttached())
                            getView().showResult(t.module, code);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }
                });
    }

    @Override
    public void getRangeEmpClockInList(Map params, String code) {
        HttpParams httpParams = new HttpParams(code);
        // Caller params are merged over the base map, so a caller key that already exists replaces
        // the base value; a null or empty map leaves the base untouched.
        if(params != null && params.size() > 0)
            httpParams.getMap().putAll(params);

        // As in getRangeSysDic, code is both the endpoint and the result tag; the no-argument
        // getDialog() is used here.
        Api.setSubscribe(service.getRangeEmpClockInList(code,ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<EmpClockInBean>>>() {

                    @Override
                    public void onSuccess(Response<List<EmpClockInBean>> t) {
                        if(isViewAttached())
                            getView().showResult(t.module, code);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void getEmpWorkDetails(String EMP_ID, String code) {
        HttpParams httpParams = new HttpParams(code);
        Map<String, Object> map = httpParams.getMap();
        // The id goes through StrUtil.getDefaultValue before being stored under empId in the map
        // that is then encrypted.
        map.put("empId", StrUtil.getDefaultValue(EMP_ID));
        // The map being encrypted is the HttpParams map itself, so the empId entry added above is
        // included.
        Api.setSubscribe(service.getEmpWorkDetails(code, ECodeUtils.encryptionCode(map)), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<GetEmpWorkDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<GetEmpWorkDetailsBean> t) {
                        if(isViewAttached())
                            getView().showResult(t.module, code);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });

    }

    @Override
    public void getGridEmpClockInList(String GRID_ID, String code) {
        HttpParams httpParams = new HttpParams(code);
        Map<String, Object> map = httpParams.getMap();
        // The grid id is defaulted the same way and sent as gridId.
        map.put("gridId", StrUtil.getDefaultValue(GRID_ID));
        Api.setSubscribe(service.getGridEmpClockInList(code,ECodeUtils.encryptionCode(map)), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<EmpClockInBean>>>() {
                    @Override
                    public void onSuccess(Response<List<EmpClockInBean>> t) {
                        if (isViewAttached())
                            getView().showResult(t.module, code);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only showError is called here; no toast is raised, unlike
                        // getWorkGridList.
                        if (isViewAttached())
                            getView().showError(e.getDisplayMessage());
                    }

                });
    }

	@Override
	public void getWorkGridList(Map params, String code,boolean isShowDialog) {
		// The endpoint is fixed to GET_WORK_GRID_LIST_URL while code only tags the result, so
		// callers can vary the tag without changing the URL.
		HttpParams httpParams = new HttpParams(URLs.GET_WORK_GRID_LIST_URL);
		Map<String, Object> map = httpParams.getMap();
		// Null or empty caller params are skipped; otherwise they overwrite matching base keys.
		if (params != null && params.size() > 0)
			map.putAll(params);
		// With isShowDialog false the call passes null, so no dialog is taken from the view.
		Api.setSubscribe(service.getWorkGridList(URLs.GET_WORK_GRID_LIST_URL,ECodeUtils.encryptionCode(map)), isShowDialog?getView().getDialog():null, new ProgressSubscriberCallBack<Response<List<GetWorkGridBean>>>() {
			@Override
			public void onSuccess(Response<List<GetWorkGridBean>> t) {
				if (isViewAttached()) getView().showResult(t.module, code);
			}

			@Override
			public void onError(ApiException e) {
				if (isViewAttached()) {
					ToastUtils.show(e.getDisplayMessage());
					getView().showError(e.getDisplayMessage());
				}
			}
		});



	}

    @Override
    public void getWorkGridDetails(String GRID_ID, String code) {
        HttpParams httpParams = new HttpParams(code);
        Map<String, Object> map = httpParams.getMap();
        // Sent as gridId after defaulting, with code again serving as both endpoint and tag.
        map.put("gridId", StrUtil.getDefaultValue(GRID_ID));
        Api.setSubscribe(service.getWorkGridDetails(code,ECodeUtils.encryptionCode(map)), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetWorkGridDetailsBean>>() {
            @Override
            public void onSuccess(Response<GetWorkGridDetailsBean> t) {
                if (isViewAttached()) getView().showResult(t.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void getQualityAreasInfo(String code) {
        // Unlike most requests, HttpParams is seeded with HOUSEKEEP_INTF_URL rather than with
        // code.
        HttpParams httpParams = new HttpParams(URLs.HOUSEKEEP_INTF_URL);
        // The inner parameters live in a separate map because they travel as one JSON string, not
        // as top-level fields.
        Map<String, Object> map = new HashMap<>();
        // projectId is read from SPUtils storage; when the key is absent the given default is
        // sent.
        map.put("projectId", SPUtils.getInstance().getString("projectId",""));
        // fastjson serializes the inner map, for example a stored id p1 becomes
        // {"projectId":"p1"}, into the intfParam field.
        httpParams.put("intfParam",JSON.toJSONString(map));
        // intfMethod names the target path and is sent next to intfParam in the same outer map.
        httpParams.put("intfMethod","/housekeep/app/qualityAreasInfo/all");
        // The outer map goes to HOUSEKEEP_INTF_URL, and the caller's code only tags the
        // QualityAreasInfoBean list.
        Api.setSubscribe(service.getQualityAreasInfoList(URLs.HOUSEKEEP_INTF_URL,ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreasInfoBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityAreasInfoBean>> t) {
                if (isViewAttached()) getView().showResult(t.module, code);
            }

            @Override
            public void onError(ApiException e) {
                // Errors go to the view only, without a toast.
                if (isViewAttached()) {
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void getLocateSearchList(String keyWords, String code) {
        HttpParams httpParams = new HttpParams(code);
        Map<String, Object> map = httpParams.getMap();
        // keyWords is stored as given, with no default applied, unlike the id-based requests.
        map.put("keyWords", keyWords);
        // code is the search endpoint and the tag for the GetLocateSearchBean list.
        Api.setSubscribe(service.getLocateSearchList(code,ECodeUtils.encryptionCode(map)), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<GetLocateSearchBean>>>() {
            @Override
            public void onSuccess(Response<List<GetLocateSearchBean>> t) {
                if (isViewAttached()) getView().showResult(t.module, code);
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void getEmpLocation(HttpParams params) {
        // Posts to EMP_LOCATION and returns a single EmpLocationBean, not a list, under
        // codeEmpLocation.
        Api.setSubscribe(service.getEmpLocation(URLs.EMP_LOCATION,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<EmpLocationBean>>() {

                    @Override
                    public void onSuccess(Response<EmpLocationBean> t) {
                        if(isViewAttached())
                            getView().showResult(t.module, codeEmpLocation);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void addAttention(HttpParams params) {
        // The reply is typed Response<Object>, so the module reaches the view untyped under
        // codeAddAttention.
        Api.setSubscribe(service.addAttention(URLs.ADD_ATTENTION,
				ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {

                    @Override
                    public void onSuccess(Response<Object> t) {
                        if(isViewAttached())
                            getView().showResult(t.module, codeAddAttention);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    // As in getVehLocation, a failure without an exception produces an empty
                    // message to the view.
                    @Override
                    public void onFailure() {
                        if(isViewAttached()){
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public void getOrgEmpCountList(HttpParams params, boolean isShowLoading) {
        // isShowLoading false passes null instead of getDialog(), so the count can be refreshed
        // without the view's dialog.
        Api.setSubscribe(service.getOrgEmpCountList(URLs.ORG_EMP_COUNT_LIST,
                ECodeUtils.encryptionCode(params.getMap())), isShowLoading ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<OrgEmpCountListBean>>>() {

                    @Override
                    public void onSuccess(Response<List<OrgEmpCountListBean>> t) {
                        // The OrgEmpCountListBean list is tagged codeOrgEmpCountList.
                        if(isViewAttached())
                            getView().showResult(t.module, codeOrgEmpCountList);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void getFacTypeCountList(HttpParams params, boolean isShowLoading) {
        // Same pattern against FAC_TYPE_COUNT_LIST, tagged codeFacTypeCountList.
        Api.setSubscribe(service.getFacTypeCountList(URLs.FAC_TYPE_COUNT_LIST,
                ECodeUtils.encryptionCode(params.getMap())), isShowLoading ? getView().getDialog() : null,
                new ProgressSubscriberCallBack<Response<List<FacTypeCountListBean>>>() {

                    @Override
                    public void onSuccess(Response<List<FacTypeCountListBean>> t) {
                        if(isViewAttached())
                            getView().showResult(t.module, codeFacTypeCountList);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }
                });
    }

	@Override
	public void getGroupVehCountList(HttpParams params, boolean isShowLoading) {
		// Same pattern against GROUP_VEH_COUNT_LIST, tagged codeGroupVehCountList.
		Api.setSubscribe(service.getGroupVehCountList(URLs.GROUP_VEH_COUNT_LIST,
				ECodeUtils.encryptionCode(params.getMap())), isShowLoading ? getView().getDialog() : null,
				new ProgressSubscriberCallBack<Response<List<GroupVehCountListBean>>>() {

					@Override
					public void onSuccess(Response<List<GroupVehCountListBean>> t) {
						if(isViewAttached())
							getView().showResult(t.module, codeGroupVehCountList);
					}

					@Override
					public void onError(ApiException e) {
						if(isViewAttached()){
							ToastUtils.show(e.getDisplayMessage());
							getView().showError(e.getDisplayMessage());
						}
					}
				});
	}

	/**
	 * Search lists and fences of LocationFragment: each reply reaches showResult under its code
	 * ("codeVehLocations", "codeEmpLocations", "codeFacilityLists", "21", "codeGetFenceByVeh").
	 */
	public void getVehLocations(HttpParams params) {
		// Same endpoint as getVehLocation, but the different tag keeps this reply apart from the
		// codeVehLocation one, and no onFailure handler is installed.
		request(service.getVehLocation(URLs.VEH_LOCATION, ECodeUtils.encryptionCode(params.getMap())), "codeVehLocations");
	}

	public void getEmpLocations(HttpParams params) {
		// Same endpoint as getEmpLocation, routed through request with its own tag.
		request(service.getEmpLocation(URLs.EMP_LOCATION, ECodeUtils.encryptionCode(params.getMap())), "codeEmpLocations");
	}

	public void getFacilityLists(HttpParams params) {
		// Same endpoint as getFacilityList, tagged separately from codeFacilityList.
		request(service.queryFacility(URLs.FACILITY_LIST, ECodeUtils.encryptionCode(params.getMap())), "codeFacilityLists");
	}

	public void getRail(HttpParams params) {
		// Posts to FENCE_LIST; the reply is tagged with the literal "21" rather than a named
		// constant.
		request(service.getFenceList(URLs.FENCE_LIST, ECodeUtils.encryptionCode(params.getMap())), "21");
	}

	public void getFenceByVeh(HttpParams params) {
		// Posts to GET_FENCE_BY_VEH through the same generic path.
		request(service.getFenceByVeh(URLs.GET_FENCE_BY_VEH, ECodeUtils.encryptionCode(params.getMap())), "codeGetFenceByVeh");
	}

	/**
	 * Generic over the module type T, so each caller's Observable keeps its own response type; it
	 * always uses getDialog(false) and overrides only onSuccess and onError.
	 */
	private <T> void request(Observable<Response<T>> observable, final String code) {
		Api.setSubscribe(observable, getView().getDialog(false), new ProgressSubscriberCallBack<Response<T>>() {
			@Override
			public void onSuccess(Response<T> t) {
				// The attached check guards the deferred callback, since the view may be gone when
				// the reply arrives.
				if (isViewAttached())
					getView().showResult(t.module, code);
			}

			@Override
			public void onError(ApiException e) {
				if (isViewAttached()) {
					ToastUtils.show(e.getDisplayMessage());
					getView().showError(e.getDisplayMessage());
				}
			}
		});
	}

}
