/*
 * Fills the payment-method screen from static fields that must be set before the activity is
 * created: totalprice and m_staff are shown, and eurelid is only carried for EventActivity to pass
 * on. The constructor runs InitData, InitListener and InitAdapter in that order; InitData looks up
 * every view, including the list the other two use, so it must come first. The back button and the
 * list both report to the activity, which forwards to EventActivity.
 */
package com.garvevo.doctor.payway;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garvevo.alfs.ApplicationConfig;
import com.garvevo.myl.R;
import com.garvevo.util.RegUtil;
import com.garvevo.webservice.daomain.Staff;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 描述: 初始化数据
 */
public class InitActivity {
    //上下文变量
    public PDProductPayWayActivity m_context = null;

    //总价格
    public static String totalprice = null;
    //医生详细信息
    public static Staff m_staff = null;
    //药品医生关系的Id
    public static BigDecimal eurelid = null;
    //总金额
    public TextView m_total = null;
    //支付时间
    public TextView m_paytime = null;
    //操作人
    public TextView m_payuser = null;

    //-----------------------订单详情---------------------------------------//
    //医生名称
    public TextView m_doctorname = null;
    //医生医院
    public TextView m_orgname = null;
    //科室
    public TextView m_department = null;
    //医生级别
    public TextView m_level = null;
    //擅长
    public TextView m_goodat = null;
    //医生图片
    public ImageView m_docpic = null;

    //-----------------------支付方式---------------------------------------//
    //支付方式的ListView
    public ListView paywaylistiew = null;
    //支付宝支付方式
    public String paywayarray = "支付宝";
    //支付宝描述
    public String paywayarraycontent = "最安全便捷，支持信用卡和储蓄卡";
    //支付宝图标
    public int paywayimg = R.drawable.pal_payimg;

    //-----------------------图片---------------------------------------//
    public ImageLoader imageLoader = null;//图片缓存类
    public DisplayImageOptions options = null;//图片设置

    /**
     * 函数注释：初始化变量
     *
     * @param context
     */
    public InitActivity(PDProductPayWayActivity context) {
        this.m_context = context;
        this.InitData();
        this.InitListener();
        this.InitAdapter();
    }

    /**
     * 函数注释: 赋初值
     */
    private void InitData() {
        m_doctorname = (TextView) m_context.findViewById(R.id.pdproductpayway_doctorname);
        m_orgname = (TextView) m_context.findViewById(R.id.pdproductpayway_orgname);
        m_department = (TextView) m_context.findViewById(R.id.pdproductpayway_department);
        m_level = (TextView) m_context.findViewById(R.id.pdproductpayway_level);
        m_goodat = (TextView) m_context.findViewById(R.id.pdproductpayway_goodat);
        m_total = (TextView) m_context.findViewById(R.id.pdproductpayway_total);
        m_paytime = (TextView) m_context.findViewById(R.id.pdproductpayway_paytime);
        m_payuser = (TextView) m_context.findViewById(R.id.pdproductpayway_payuser);

        //医生照片
        m_docpic = (ImageView) m_context.findViewById(R.id.pdproductpayway_doctorimg);

        //支付方式列表
        paywaylistiew = (ListView) m_context.findViewById(R.id.pdproductpayway_list);

        m_total = (TextView) m_context.findViewById(R.id.pdproductpayway_total);
        m_total.setText(totalprice + "元");

        // m_staff must be non-null here. Department, level and specialty below show a placeholder
        // text when their field is null.
        m_doctorname.setText(m_staff.getStaffName());//医生名字
        m_orgname.setText("医院：" + m_staff.getOrgName());//医院的名字
        if(m_staff.getDepName()!=null) {
            m_department.setText("科室：" + m_staff.getDepName());//科室的名字
        }else{
            m_department.setText("科室：" + "暂无");//科室的名字
        }
        if(m_staff.getStaffTypeName()!=null) {
            m_level.setText("级别：" + m_staff.getStaffTypeName());//医生等级
        }else{
            m_level.setText("级别：" + "暂无");//医生等级
        }
        if(m_staff.getGootAt()!=null) {
            m_goodat.setText("擅长：" + m_staff.getGootAt());//擅长
        }else{
            m_goodat.setText("擅长：" + "暂无");//擅长
        }

        //支付时间
        m_paytime.setText(RegUtil.formatDate(new Date()));//支付时间
        //用户
        m_payuser.setText(ApplicationConfig.loginUser.getNameCn());


        // getInstance() returns the library singleton, which must already be configured for
        // displayImage to work. The options use the default doctor drawable while loading, for an
        // empty URI and on failure, cache in memory and on disk, keep the source size with
        // ImageScaleType.NONE, decode as RGB_565 (two bytes per pixel, no alpha, half of
        // ARGB_8888) and wait 100 ms before loading.
        imageLoader=ImageLoader.getInstance();
        //设置参数
        options = new DisplayImageOptions.Builder()
                //设置图片在下载期间显示的图片
                .showImageOnLoading(R.drawable.common_doctorimg)
                //设置图片Uri为空或是错误的时候显示的图片
                .showImageForEmptyUri(R.drawable.common_doctorimg)
                //设置图片加载/解码过程中错误时候显示的图片
                .showImageOnFail(R.drawable.common_doctorimg)
                //考虑Exif信息
                .considerExifParams(true)
                //设置下载的图片是否缓存在内存中
                .cacheInMemory(true)
                //设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true)
                //设置图片的缩放方式
                .imageScaleType(ImageScaleType.NONE)
                //设置图片的解码类型
                .bitmapConfig(Bitmap.Config.RGB_565)
                //设置图片加载前的延迟
                .delayBeforeLoading(100)
                .build();

        //判断是否存在图片
        if (m_context.m_initactivity.m_staff.getStaffIcon() != null) {
            // m_context.m_initactivity is still null here because the activity assigns it only
            // after this constructor returns; the expression works only because m_staff is static,
            // so Java resolves it to the class field without dereferencing the reference. The icon
            // path is appended to a fixed host to form the URL.
            String imageurl = "http://www.doctor-portal.example"+m_context.m_initactivity.m_staff.getStaffIcon().toString();
            imageLoader.displayImage(imageurl, m_docpic, options);
        } else {
            // With no icon the default drawable is set directly, skipping the loader.
            m_docpic.setImageResource(R.drawable.common_doctorimg);
        }
    }

    /**
     * 函数注释：初始化事件监听
     */
    private void InitListener() {
        // Both listeners are the activity itself; it forwards to its EventActivity, which is
        // created right after this constructor, before any user event can arrive.
        SetOnClickListener(R.id.pdproductpayway_back);
        paywaylistiew.setOnItemClickListener(m_context);
    }

    /**
     * 函数注释: 数据适配器
     */
    private void InitAdapter() {
        InitPayWayAdapter();
    }

    /**
     * 函数注释： 支付方式
     */
    private void InitPayWayAdapter() {
        //生成动态数组，加入数据
        ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
        // One map per row; this single row is position 0, the only one EventActivity.onItemClick
        // acts on. The order of the from keys must match the to ids, so img binds to R.id.img and
        // so on.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("img", paywayimg);
        map.put("title", paywayarray);
        map.put("content", paywayarraycontent);
        listItem.add(map);

        //生成适配器的Item和动态数组对应的元素
        SimpleAdapter listItemAdapter = new SimpleAdapter(m_context, listItem,
                R.layout.list_pdpaywayitem,
                new String[]{"img", "title", "content"},
                new int[]{R.id.img, R.id.title, R.id.content}
        );
        //添加并且显示
        paywaylistiew.setAdapter(listItemAdapter);
    }


    /**
     * 提取View对象，设置监听器　
     *
     * @param viewId 组件的Id
     */
    private void SetOnClickListener(int viewId) {
        // A missing view is skipped, and so is one not marked clickable in the layout, because the
        // check runs before setOnClickListener would make it clickable.
        View v = m_context.findViewById(viewId);
        if (null != v && v.isClickable()) {
            v.setOnClickListener(m_context);
        }
    }
}
