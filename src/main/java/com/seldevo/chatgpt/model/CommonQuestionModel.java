/*
 * Holds one category of sample questions (icon resource, title, question list) and builds the
 * fixed set of categories that lists such as CommonQuestionAdapter display. obtainCommonQuestions
 * creates a new list and new model objects on every call, so a caller may change what it gets
 * without affecting later calls. The class is Serializable, so a model and its question list can
 * go through Java serialization; the lists built here are ArrayLists, which serialize as well.
 */
package com.seldevo.chatgpt.model;

import com.seldevo.chatgpt.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonQuestionModel implements Serializable {

    /**
     * Fixed version id; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1l;
    public int mIconResId;
    public String mTitle;
    public List<String> mQuestions;

    /**
     * With simple set to true, returns only the Life category (one model, two questions); with
     * false, returns five categories in the order Life, Writing, Office, Translate, Receipt.
     */
    public static List<CommonQuestionModel> obtainCommonQuestions(boolean simple) {
        List<CommonQuestionModel> models = new ArrayList<>();
        CommonQuestionModel model1 = new CommonQuestionModel();
        model1.mIconResId = R.mipmap.icon_common_life;
        model1.mTitle = "Life";
        List<String> questions1 = new ArrayList<>();
        questions1.add("How to make 1 million in 5 years?");
        questions1.add("How to lose weight quickly?");
        model1.mQuestions = questions1;
        models.add(model1);
        // Because of this early return, Life must stay first: in simple mode, every category added
        // after this point is dropped.
        if (simple) {
            return models;
        }

        CommonQuestionModel model2 = new CommonQuestionModel();
        model2.mIconResId = R.mipmap.icon_common_writing;
        model2.mTitle = "Writing";
        List<String> questions2 = new ArrayList<>();
        questions2.add("Write a descriptive paragraph about your favorite place");
        questions2.add("Write a review of a book or movie that you recently watched");
        model2.mQuestions = questions2;
        models.add(model2);

        CommonQuestionModel model3 = new CommonQuestionModel();
        model3.mIconResId = R.mipmap.icon_common_office;
        model3.mTitle = "Office";
        List<String> questions3 = new ArrayList<>();
        questions3.add("Write an email to reject client's offer because of the low price");
        model3.mQuestions = questions3;
        models.add(model3);

        CommonQuestionModel model4 = new CommonQuestionModel();
        model4.mIconResId = R.mipmap.icon_common_translate;
        model4.mTitle = "Translate";
        List<String> questions4 = new ArrayList<>();
        questions4.add("What is the most accurate way to translate the phrase \"climate change\" into French?");
        model4.mQuestions = questions4;
        models.add(model4);

        CommonQuestionModel model5 = new CommonQuestionModel();
        model5.mIconResId = R.mipmap.icon_common_receipt;
        model5.mTitle = "Receipt";
        List<String> questions5 = new ArrayList<>();
        questions5.add("How to make Grilled Chicken with Lemon and Herb");
        questions5.add("How to make Tomato and Basil Pasta with Shrimp");
        model5.mQuestions = questions5;
        models.add(model5);
        return models;
    }
}
